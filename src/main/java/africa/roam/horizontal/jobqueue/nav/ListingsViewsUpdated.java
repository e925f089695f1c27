package africa.roam.horizontal.jobqueue.nav;

/**
 * No payload. Posted when a push tells that the views of the user's listings changed.
 */
public class ListingsViewsUpdated {
    public ListingsViewsUpdated() {
    }
}
