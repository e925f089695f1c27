/*
 * Logs in with a Google token through UserBroker as a high-priority job, and posts
 * GoogleLoginFinished or GoogleLoginFailed on the default EventBus. Unlike FacebookLogin, its
 * onSuccess stores nothing from the response. Subscribers get an empty event, and the user is not
 * saved here.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class GoogleLogin extends BaseInjectorJob<UserResponseWrapper> {

    @Inject
    UserBroker userBroker;

    private String googleToken;

    public GoogleLogin(String googleToken) {
        super(new Params(JobPriorityQueue.HIGH.getId()));

        this.googleToken = googleToken;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        // Fixed id, distinct from the other jobs here.
        return 12;
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.googleLogin(googleToken);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new GoogleLoginFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new GoogleLoginFinished());
    }
}
