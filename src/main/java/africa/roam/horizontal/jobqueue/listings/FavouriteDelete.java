/*
 * Background job that removes a listing from the user's favourites through ListingsBroker and
 * reports the outcome on the default EventBus. The listingsBroker field is filled when inject is
 * called with the application component, and execute needs it set. On success the job posts
 * FavouriteDeleteFinished carrying the wrapper read back through getResponseWrapper; on failure it
 * posts FavouriteDeleteFailed with the response metadata.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FavouriteDelete extends BaseInjectorJob<FavouriteResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    private long listingId;

    public FavouriteDelete(long listingId) {
        // Queued at the HIGH level of JobPriorityQueue.
        super(new Params(JobPriorityQueue.HIGH.getId()));

        this.listingId = listingId;
    }

    @Override
    protected Response<FavouriteResponseWrapper> execute() {
        return listingsBroker.deleteFavourite(listingId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new FavouriteDeleteFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new FavouriteDeleteFinished(getResponseWrapper()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 47;
    }
}
