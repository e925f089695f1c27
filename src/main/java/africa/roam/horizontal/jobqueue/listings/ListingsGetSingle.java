/*
 * Background job that fetches one listing by its string id, with an optional filter map passed
 * straight to ListingsBroker.getSingle. It then posts ListingsGetSingleFailed or
 * ListingsGetSingleFinished on the default EventBus. The success event carries only the listing
 * from the response data. listingsBroker is filled by inject(ApplicationComponent), which must
 * happen before execute().
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Gets a single listing.
 */
public class ListingsGetSingle extends BaseInjectorJob<SingleListingResponseWrapper> {
    @Inject
    ListingsBroker listingsBroker;

    /**
     * A String, unlike the long ids taken by the delete and image jobs.
     */
    private String listingsId;
    /**
     * May be null; it is forwarded to the broker unchanged.
     */
    private HashMap<String, String> filters;

    /**
     * Only constructor.
     */
    public ListingsGetSingle(String listingsId, HashMap<String, String> filters) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingsId = listingsId;
        this.filters = filters;
    }

    @Override
    protected int getJobId() {
        return 2;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<SingleListingResponseWrapper> execute() {
        return listingsBroker.getSingle(listingsId, filters);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsGetSingleFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new ListingsGetSingleFinished(getResponseWrapper().getData()));
    }

}
