/*
 * Event carrying only a verification flag; its false initializer is always replaced by the
 * constructor argument.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserGetStarted {
    private boolean verificationCheck = false;

    public UserGetStarted(boolean isVerificationCheck) {
        this.verificationCheck = isVerificationCheck;
    }

    public boolean isVerificationCheck() {
        return verificationCheck;
    }
}
