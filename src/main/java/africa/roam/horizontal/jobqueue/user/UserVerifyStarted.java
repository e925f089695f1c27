/*
 * Holds a verification token and an Account Kit login type, the same pair UserVerify takes. There
 * are no setters, so both values stay as they were passed to the constructor.
 */
package africa.roam.horizontal.jobqueue.user;

import com.facebook.accountkit.ui.LoginType;

public class UserVerifyStarted {
    private String verificationToken;
    private LoginType loginType;

    public UserVerifyStarted(String verificationToken, LoginType loginType) {
        this.verificationToken = verificationToken;
        this.loginType = loginType;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public LoginType getLoginType() {
        return loginType;
    }
}
