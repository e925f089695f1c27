package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data, marking the start of a credits request.
 */
public class CreditsGetStarted {

    public CreditsGetStarted() {
    }
    
}
