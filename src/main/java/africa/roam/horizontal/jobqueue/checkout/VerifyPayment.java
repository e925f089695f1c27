/*
 * A high-priority queued job that sends a map of string parameters to the checkouts broker for
 * payment verification and reports the result on the default EventBus. The broker must be injected
 * before execute runs. On success only the wrapper's data, an Order, is posted in
 * VerifyPaymentFinished. On failure the response meta is posted in VerifyPaymentFailed.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class VerifyPayment extends BaseInjectorJob<CheckoutResponseWrapper> {

    @Inject
    CheckoutsBroker broker;
    /**
     * The map is kept by reference, so any change the caller makes to it before execute runs is
     * what gets sent. TreeMap keeps the keys in sorted order.
     */
    private final TreeMap<String, String> params;

    public VerifyPayment(TreeMap<String, String> params) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.params = params;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 16;
    }

    @Override
    protected Response<CheckoutResponseWrapper> execute() {
        return broker.verifyPayment(params);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new VerifyPaymentFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new VerifyPaymentFinished(getResponseWrapper().getData()));
    }
}
