/*
 * Background job that deletes one listing by id through ListingsBroker and reports the outcome on
 * the default EventBus. A failure posts ListingsDeleteFailed with the response meta; a success
 * posts an empty ListingsDeleteFinished. The broker arrives through inject(ApplicationComponent),
 * and execute() dereferences it, so injection must happen before the job runs.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Deletes a listing.
 */
public class ListingsDelete extends BaseInjectorJob<SingleListingResponseWrapper> {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    ListingsBroker listingsBroker;
    private long listingId;

    /**
     * Only constructor.
     */
    public ListingsDelete(long listingId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingId = listingId;
    }

    @Override
    protected int getJobId() {
        return 28;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<SingleListingResponseWrapper> execute() {
        return listingsBroker.delete(listingId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsDeleteFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // Success carries no data, so this method never reads the response wrapper and the event
        // is empty.
        EventBus.getDefault().post(new ListingsDeleteFinished());
    }

}
