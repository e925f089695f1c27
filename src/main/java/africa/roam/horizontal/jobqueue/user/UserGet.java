/*
 * A high-priority job fetches the current user from the server and merges only the mobile and
 * email verification flags into the locally stored user. On success the merged user is saved
 * through the broker before UserGetFinished is posted, so subscribers reading the broker already
 * see the new flags. Failure posts UserGetFailed with the error meta.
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

public class UserGet extends BaseInjectorJob<UserResponseWrapper> {
    @Inject
    UserBroker userBroker;

    /**
     * Never sent to the server; it is only passed through unchanged into the finished event.
     */
    private boolean verificationCheck = false;

    public UserGet(boolean isVerificationCheck){
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.verificationCheck = isVerificationCheck;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(UserGet.this);

    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.get();
    }

    @Override
    protected int getJobId() {
        return 27;
    }

    @Override
    protected void onFail(ResponseMeta errorMeta) {
        EventBus.getDefault().post(new UserGetFailed(errorMeta));
    }

    @Override
    protected void onSuccess() {
        User user = getResponseWrapper().getData();
        // Needs the broker to already hold a user here, since its setters are called directly.
        User loggedInUser = userBroker.getUser();
        // Copies just the two verification flags onto the stored user and leaves its other fields
        // as they were locally.
        loggedInUser.setMobileVerified(user.isMobileVerified());
        loggedInUser.setEmailVerified(user.isEmailVerified());
        userBroker.saveUser(loggedInUser);
        EventBus.getDefault().post(new UserGetFinished(user,verificationCheck));
    }
}
