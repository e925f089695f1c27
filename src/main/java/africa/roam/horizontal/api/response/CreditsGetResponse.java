/*
 * On success, reads the response's data object as Credits and sets it on the user held by the
 * UserBroker. It then saves that user back, so the credits change while the other stored user
 * fields stay as they were.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.User;

import android.content.Context;

public class CreditsGetResponse extends ApiResponse {

    private UserBroker userBroker;

    public CreditsGetResponse(Context c, UserBroker userBroker) {
        super(c);
        this.userBroker = userBroker;
    }


    @Override
    public void onSuccess() {
        super.onSuccess();
        User user = userBroker.getUser();
        user.setCredits(Credits.fromApi(getDataHelper().getObject()));
        // The save is needed; the credits set above reach storage only through saveUser.
        userBroker.saveUser(user);
    }

}
