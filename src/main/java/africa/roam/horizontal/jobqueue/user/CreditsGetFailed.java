package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; it signals only that the credits request failed.
 */
public class CreditsGetFailed {
    public CreditsGetFailed() {
    }
}
