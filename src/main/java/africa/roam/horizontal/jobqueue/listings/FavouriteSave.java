/*
 * Background job that adds a listing to the user's favourites through ListingsBroker.saveFavourite
 * and announces the outcome on the default EventBus. inject must first be called with the
 * application component so that listingsBroker is set for execute. On success the job posts
 * FavouriteSaveFinished with the wrapper from getResponseWrapper; on failure it posts
 * FavouriteSaveFailed with the response metadata.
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

public class FavouriteSave extends BaseInjectorJob<FavouriteResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    private long listingId;

    public FavouriteSave(long listingId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));

        this.listingId = listingId;
    }

    @Override
    protected Response<FavouriteResponseWrapper> execute() {
        return listingsBroker.saveFavourite(listingId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new FavouriteSaveFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new FavouriteSaveFinished(getResponseWrapper()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        // Fixed id handed to the base job; the other shown jobs return 45, 47, 49 and 19.
        return 46;
    }
}
