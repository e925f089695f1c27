/*
 * Fetches the products of one listing through ProductBroker in a high-priority job and posts the
 * result on the default EventBus. On failure it posts ProductsGetFailed with the meta; on success
 * it posts ProductsGetFinished with the response data. The listing id is fixed at construction,
 * while productBroker stays null until inject passes the job to the ApplicationComponent.
 */
package africa.roam.horizontal.jobqueue.products;

import africa.roam.horizontal.brokers.ProductBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.product.ProductResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ProductsGet extends BaseInjectorJob<ProductResponseWrapper>
{
    @Inject
    ProductBroker productBroker;
    /**
     * Passed unchanged to productBroker.get; no range check is made here, so zero or negative ids
     * reach the broker.
     */
    private long listingId;

    public ProductsGet(long listingId)
    {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingId = listingId;

    }

    @Override
    protected Response<ProductResponseWrapper> execute()
    {
        return productBroker.get(listingId);
    }

    @Override
    protected void onFail(ResponseMeta meta)
    {
        EventBus.getDefault().post(new ProductsGetFailed(meta));
    }

    @Override
    protected void onSuccess()
    {
        EventBus.getDefault().post(new ProductsGetFinished(getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent)
    {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId()
    {
        // Fixed id; the lookup jobs return 41 and 42.
        return 40;
    }

}
