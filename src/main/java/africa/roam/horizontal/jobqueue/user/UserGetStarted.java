package africa.roam.horizontal.jobqueue.user;

/**
 * Start event for a user fetch, with the verification-check flag.
 */
public class UserGetStarted {
    private boolean verificationCheck = false;

    public UserGetStarted(boolean isVerificaitonCheck) {
        this.verificationCheck = isVerificaitonCheck;
    }

    public boolean isVerificationCheck() {
        return verificationCheck;
    }
}
