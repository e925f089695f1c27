/*
 * Background job that downloads the user's favourite listings, stores their ids through
 * SettingsRepository, then announces the result on the default EventBus. Both injected fields are
 * set by inject. On success the ids are saved before FavouritesGetFinished is posted, so any
 * subscriber that reads the repository already sees the new ids. On failure the job posts
 * FavouritesGetFailed with the response metadata.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FavouritesGet extends BaseInjectorJob<FavouritesResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    @Inject
    SettingsRepository settingsRepository;

    public FavouritesGet() {
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<FavouritesResponseWrapper> execute() {
        return listingsBroker.getFavourites();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new FavouritesGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // A null list throws in the loop below.
        ArrayList<Listing> data = getResponseWrapper().getData();
        // Ids keep the order of the data list; for example, listings 12 and 7 become [12, 7]. An
        // empty list passes an empty id list on.
        ArrayList<Long> list = new ArrayList<>();

        for (Listing listing : data) {
            list.add(listing.getId());
        }

        settingsRepository.setFavouriteIds(list);

        EventBus.getDefault().post(new FavouritesGetFinished(getResponseWrapper()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 45;
    }
}
