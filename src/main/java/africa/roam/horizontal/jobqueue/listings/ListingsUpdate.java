/*
 * Sends changes to one listing as a background job. The constructor stores the listing id, a map
 * of field values and a map of file URIs, and asks the queue for high priority and an available
 * network. execute passes all three unchanged to the listings broker's update call. The result
 * goes out on the EventBus as ListingsUpdateFailed with the response metadata, or as
 * ListingsUpdateFinished wrapping the whole response wrapper.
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

public class ListingsUpdate extends BaseInjectorJob<SingleListingResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    private String listingId;
    private HashMap<String, Object> updateValues;
    private HashMap<String, Uri> updateFiles;

    /**
     * Both maps are stored by reference, not copied.
     */
    public ListingsUpdate(String id, HashMap<String, Object> values, HashMap<String, Uri> files) {
        super(new Params(JobPriorityQueue.HIGH.getId()).requireNetwork());

        listingId = id;
        updateValues = values;
        updateFiles = files;
    }

    @Override
    protected Response<SingleListingResponseWrapper> execute() {
        return listingsBroker.update(listingId, updateValues, updateFiles);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsUpdateFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new ListingsUpdateFinished(getResponseWrapper()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 23;
    }
}
