/*
 * Logs in with a Facebook token through UserBroker as a high-priority job. On success, it copies
 * the social token and the custom sign-in token from the response meta into the stored User and
 * saves it. It then posts FacebookLoginFinished; a failure posts FacebookLoginFailed with the
 * meta.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FacebookLogin extends BaseInjectorJob<UserResponseWrapper> {

    @Inject
    UserBroker userBroker;

    private String facebookToken;

    public FacebookLogin(String facebookToken) {
        super(new Params(JobPriorityQueue.HIGH.getId()));

        this.facebookToken = facebookToken;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 13;
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.facebookLogin(facebookToken);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new FacebookLoginFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // The tokens come from the response meta, not from the data payload.
        ResponseMeta meta = getResponseWrapper().getMeta();
        // Requires a stored user, since the result is used without a check.
        User user = userBroker.getUser();
        // Requires the meta to carry a userSocial entry; its token field is read directly.
        user.setFacebookToken(meta.getUserSocial().token);
        user.setFirebaseCustomToken(meta.getFirebaseCustomToken());
        // Saving before posting lets subscribers read the new tokens from UserBroker as soon as
        // they receive the event.
        userBroker.saveUser(user);

        EventBus.getDefault().post(new FacebookLoginFinished());
    }
}
