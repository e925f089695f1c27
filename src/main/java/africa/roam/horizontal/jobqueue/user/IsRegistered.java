/*
 * A high-priority queued job asks the user broker whether a mobile number is registered and
 * reports the outcome on the default EventBus. After execute returns the response, success posts
 * IsRegisteredFinished with the number and the response's data, and failure posts
 * IsRegisteredFailed with the error meta.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class IsRegistered extends BaseInjectorJob<IsRegisteredResponseWrapper> {
    /**
     * Stays null until inject runs, so execute depends on injection having happened first.
     */
    @Inject
    UserBroker userBroker;

    /**
     * Sent in the request and echoed back in the finished event.
     */
    private String mobileNumber;

    public IsRegistered(String mobileNumber) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.mobileNumber = mobileNumber;
    }

    @Override
    protected Response<IsRegisteredResponseWrapper> execute() {
        return userBroker.isRegistered(mobileNumber);
    }

    @Override
    protected void onFail(ResponseMeta errorMeta) {
        EventBus.getDefault().post(new IsRegisteredFailed(errorMeta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new IsRegisteredFinished(mobileNumber,getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(IsRegistered.this);
    }

    @Override
    protected int getJobId() {
        // Fixed identifier handed to the base job; the other jobs shown use 27, 11, 10 and 15.
        return 48;
    }
}
