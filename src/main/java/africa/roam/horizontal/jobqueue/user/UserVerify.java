/*
 * Queues a high-priority background job that sends a verification token and login type to the user
 * broker. It reports the result on the default EventBus: UserVerifyFailed carries the response
 * meta, and UserVerifyFinished carries nothing.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;
import com.facebook.accountkit.ui.LoginType;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UserVerify extends BaseInjectorJob<UserResponseWrapper> {

    /**
     * This field stays null until inject() runs, and execute() reads it, so the job must be
     * injected before it executes.
     */
    @Inject UserBroker userBroker;

    private String verificationToken;
    private LoginType loginType;

    public UserVerify(String verificationToken, LoginType loginType) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.verificationToken = verificationToken;
        this.loginType = loginType;
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.verify(verificationToken, loginType);
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 15;
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // Subscribers find the failure details in the meta carried by the event.
        EventBus.getDefault().post(new UserVerifyFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new UserVerifyFinished());
    }
}
