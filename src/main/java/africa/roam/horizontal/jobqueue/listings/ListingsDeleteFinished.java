package africa.roam.horizontal.jobqueue.listings;

/**
 * Part of EventBus. Gets posted after the {@link ListingsDelete} has finished.
 */
public class ListingsDeleteFinished {

}
