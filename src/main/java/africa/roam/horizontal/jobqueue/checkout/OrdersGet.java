/*
 * A high-priority queued job that fetches one page of checkout orders through the injected broker
 * and reports the outcome on the default EventBus. The broker must be injected through the
 * component before execute runs, because execute dereferences it. On success the wrapper's data
 * list and meta are posted together in OrdersGetFinished. On failure the response meta is posted
 * in OrdersGetFailed.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.checkout.Order;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class OrdersGet extends BaseInjectorJob<OrdersResponseWrapper> {

    /**
     * The page number goes to the broker unchanged; no range check is made here.
     */
    private int page;
    @Inject
    CheckoutsBroker broker;

    public OrdersGet(int page) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.page = page;
    }

    @Override
    protected Response<OrdersResponseWrapper> execute() {
        return broker.getOrders(page);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new OrdersGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // Posts the data list and its meta together.
        EventBus.getDefault().post(new OrdersGetFinished(getResponseWrapper().getData(), getResponseWrapper().getMeta()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 43;
    }
}
