/*
 * High-priority job that fetches a batch of listings by id through ListingsBroker. On success it
 * shows an AlertNotification for the given alert with those listings. Both outcomes post sticky
 * events, so a subscriber registering later still receives the latest AlertListingsFinished or
 * AlertListingsFailed. ApplicationComponent injects listingsBroker together with the inherited
 * networkUtil.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.notification.AlertNotification;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.listings.AlertListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AlertListingsGet extends BaseInjectorJob<AlertListingsResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    /**
     * Held from construction until onRun, where execute sends them unchanged to the broker.
     */
    private ArrayList<Long> listingIds;
    private Alert alert;

    public AlertListingsGet(ArrayList<Long> listingIds, Alert alert) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.alert = alert;
        this.listingIds = listingIds;
    }

    @Override
    protected int getJobId() {
        // Tags the typed error events that the base class posts for this job.
        return 31;
    }

    @Override
    public void inject(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected Response<AlertListingsResponseWrapper> execute() {
        // Any failure, including no network, a null response or an error status, is turned by the
        // base class into onFail rather than reaching here again.
        return listingsBroker.getBatchListings(listingIds);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // The meta is dropped, so subscribers learn only that the fetch failed, not why.
        EventBus.getDefault().postSticky(new AlertListingsFailed());
    }

    @Override
    protected void onSuccess() {
        // The notification is shown only after the base class has checked the response meta.
        ArrayList<Listing> listings = getResponseWrapper().getData();
        AlertNotification notification = new AlertNotification(getApplicationContext(), alert, listings);
        notification.show();
        EventBus.getDefault().postSticky(new AlertListingsFinished());
    }
}
