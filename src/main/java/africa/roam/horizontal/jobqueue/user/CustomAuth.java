/*
 * Queues a high-priority sign-in through UserBroker, and posts CustomAuthFinished or
 * CustomAuthFailed on the default EventBus. The job takes no arguments, so whatever token the
 * sign-in uses comes from the broker. inject must fill the broker before onRun runs.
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

/**
 * Signs in through userBroker.firebaseSignInWithCustomToken instead of returning an HTTP response;
 * a run that ends without a throw is reported as finished.
 */
public class CustomAuth extends BaseInjectorJob<UserResponseWrapper> {

    @Inject
    UserBroker userBroker;

    public CustomAuth() {
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // If this call throws, onRun exits before onSuccess, so no finished event is posted.
        userBroker.firebaseSignInWithCustomToken();
        // Any result of the sign-in call is discarded; reaching this line is what counts as
        // success.
        onSuccess();
    }

    @Override
    protected int getJobId() {
        return 29;
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        // This job's own onRun does the work and never calls execute.
        return null;
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CustomAuthFailed());
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new CustomAuthFinished());
    }
}
