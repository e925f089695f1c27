package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data, marking the start of a custom-token sign-in.
 */
public class CustomAuthStarted {

    public CustomAuthStarted() {
    }
    
}
