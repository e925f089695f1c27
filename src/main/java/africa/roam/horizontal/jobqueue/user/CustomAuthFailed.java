package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; it signals only that the custom-token sign-in failed.
 */
public class CustomAuthFailed {
    public CustomAuthFailed() {
    }
}
