package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; it signals that the custom-token sign-in finished.
 */
public class CustomAuthFinished {
    public CustomAuthFinished() {
    }
}
