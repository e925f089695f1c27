package africa.roam.horizontal.jobqueue.user;

/**
 * Carries the Facebook token of a login about to be queued.
 */
public class FacebookLoginStarted {

    String facebookToken;

    public FacebookLoginStarted(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public String getFacebookToken() {
        return facebookToken;
    }
}
