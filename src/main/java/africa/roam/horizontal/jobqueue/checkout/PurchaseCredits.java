/*
 * A high-priority queued job that asks the checkouts broker to buy a number of credits and reports
 * the result on the default EventBus. The broker field is filled by component injection and must
 * be set before execute runs. On success the whole response wrapper is posted in
 * PurchaseCreditsFinished. On failure the response meta is posted in PurchaseCreditsFailed.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class PurchaseCredits extends BaseInjectorJob<PurchaseCreditsResponseWrapper> {

    @Inject
    CheckoutsBroker broker;
    /**
     * Fixed at construction and sent as given; zero or negative amounts are not rejected here.
     */
    private final int amount;

    public PurchaseCredits(int amount) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.amount = amount;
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
    protected Response<PurchaseCreditsResponseWrapper> execute() {
        return broker.purchaseCredits(amount);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new PurchaseCreditsFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new PurchaseCreditsFinished(getResponseWrapper()));
    }
}
