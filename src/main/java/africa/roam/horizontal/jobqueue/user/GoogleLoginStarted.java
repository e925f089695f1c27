package africa.roam.horizontal.jobqueue.user;

/**
 * Carries the Google token of a login about to be queued.
 */
public class GoogleLoginStarted {

    String googleToken;

    public GoogleLoginStarted(String googleToken) {
        this.googleToken = googleToken;
    }

    public String getGoogleToken() {
        return googleToken;
    }
}
