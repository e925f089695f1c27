/*
 * A high-priority queued job that asks the checkouts broker to upgrade a product on a listing,
 * named by the two ids given at construction, and reports the result on the default EventBus. The
 * broker must be injected through the component before execute runs. On success the full checkout
 * response wrapper is posted in UpgradeProductFinished. On failure the response meta is posted in
 * UpgradeProductFailed.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UpgradeProduct extends BaseInjectorJob<CheckoutResponseWrapper> {
    @Inject
    CheckoutsBroker broker;
    /**
     * The listing id goes first and the product id second; execute passes them to the broker in
     * that order.
     */
    private long listingId;
    private long productId;

    public UpgradeProduct(long listingId, long productId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingId = listingId;
        this.productId = productId;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 17;
    }

    @Override
    protected Response<CheckoutResponseWrapper> execute() {
        return broker.upgradeProduct(listingId, productId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new UpgradeProductFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new UpgradeProductFinished(getResponseWrapper()));
    }
}
