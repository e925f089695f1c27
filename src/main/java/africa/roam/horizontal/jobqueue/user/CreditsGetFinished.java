package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; the new credits are read from the saved user.
 */
public class CreditsGetFinished {
    public CreditsGetFinished() {
    }
}
