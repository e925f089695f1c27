/*
 * Background job that sends the listing views recorded in SettingsRepository to the server in one
 * bulk call. The views are read inside execute and cleared only in onSuccess, so a failed call
 * leaves them stored and posts ListingViewsUpdateFailed with the response metadata. A successful
 * call posts no event.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.BulkUpdateResponseWrapper;
import africa.roam.horizontal.repositories.SettingsRepository;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ListingViewsUpdate extends BaseInjectorJob<BulkUpdateResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    @Inject
    SettingsRepository settingsRepository;

    public ListingViewsUpdate() {
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<BulkUpdateResponseWrapper> execute() {
        // The views are read when the job executes, not when it is built, so views recorded after
        // construction are included.
        return listingsBroker.saveListingViews(settingsRepository.getAllListingViews());
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingViewsUpdateFailed(meta));
    }

    @Override
    protected void onSuccess() {
        settingsRepository.clearListingViews();
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 49;
    }
}
