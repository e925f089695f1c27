/*
 * Background job that creates a listing from a map of parameters and a map of named file Uris,
 * both handed unchanged to ListingsBroker.create. inject must run first so that listingsBroker is
 * set. The outcome is posted on the default EventBus: ListingsCreateFinished with the wrapper from
 * getResponseWrapper, or ListingsCreateFailed with the response metadata.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;

import android.net.Uri;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ListingsCreate extends BaseInjectorJob<SingleListingResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    /**
     * Both maps are kept by reference, so any change the caller makes before execute runs reaches
     * the request.
     */
    private HashMap<String, Object> parameters;
    private HashMap<String, Uri> files;

    public ListingsCreate(HashMap<String, Object> parameters, HashMap<String, Uri> files) {
        super(new Params(JobPriorityQueue.HIGH.getId()));

        this.parameters = parameters;
        this.files = files;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 19;
    }

    @Override
    protected Response<SingleListingResponseWrapper> execute() {
        return listingsBroker.create(parameters, files);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsCreateFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new ListingsCreateFinished(getResponseWrapper()));
    }
}
