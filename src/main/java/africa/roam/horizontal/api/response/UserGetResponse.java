/*
 * On success, parses the "user" object and keeps it for getUser. It copies only that user's mobile
 * and email verification flags onto the user held by the UserBroker, then saves it; no other
 * stored field is changed. verificationCheck is only stored at construction and returned by
 * isVerificationCheck.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.user.User;

import android.content.Context;

public class UserGetResponse extends ApiResponse {

    private User user;
    private boolean verificationCheck;
    private UserBroker userBroker;

    public UserGetResponse(Context c, boolean verificationCheck, UserBroker userBroker) {
        super(c);
        this.userBroker = userBroker;
        this.verificationCheck = verificationCheck;
    }

    public User getUser() {
        // Returns null until onSuccess has run.
        return this.user;
    }

    public boolean isVerificationCheck() {
        return verificationCheck;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        this.user = User.fromApi(getDataHelper().getObject("user"));

        User currentUser = userBroker.getUser();
        // Only the two verification flags are copied from the fetched user, so the other fields of
        // the stored user are kept.
        currentUser.setMobileVerified(user.isMobileVerified());
        currentUser.setEmailVerified(user.isEmailVerified());
        userBroker.saveUser(currentUser);
    }

}
