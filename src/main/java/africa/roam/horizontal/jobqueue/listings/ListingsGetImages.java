/*
 * Background job that loads the images of one listing for a single ListingsImageUpload.Group
 * through ListingsBroker. It then posts ListingsGetImagesFailed or ListingsGetImagesFinished on
 * the default EventBus. Both events carry the group taken at construction, so a subscriber waiting
 * on several groups can tell which request answered. The broker is set by
 * inject(ApplicationComponent) and is needed before execute().
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.ListingImagesResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Gets the images of a listing for one image group.
 */
public class ListingsGetImages extends BaseInjectorJob<ListingImagesResponseWrapper> {
    @Inject
    ListingsBroker listingsBroker;

    private long listingId;
    private ListingsImageUpload.Group group;

    /**
     * Only constructor.
     */
    public ListingsGetImages(long listingId, ListingsImageUpload.Group group) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingId = listingId;
        this.group = group;
    }

    @Override
    protected Response<ListingImagesResponseWrapper> execute() {
        return listingsBroker.getImages(listingId, group);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsGetImagesFailed(meta, group));
    }

    @Override
    protected void onSuccess() {
        // Only the image list from the response data is forwarded; the response meta is not passed
        // on when the request succeeds.
        EventBus.getDefault().post(new ListingsGetImagesFinished(getResponseWrapper().getData(), group));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 24;
    }

}
