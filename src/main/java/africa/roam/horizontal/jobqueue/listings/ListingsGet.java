/*
 * Background job that fetches one page of listings for a list type and filter map, then reports on
 * the default EventBus. The constructor decides once whether the request is a business query.
 * onSuccess and onFail use that flag and the list type to pick one of three event families:
 * business, MINE or general. Only the general events are posted sticky and carry the caller's key
 * and filters.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Get a list of listings.
 */
public class ListingsGet extends BaseInjectorJob<ListingsResponseWrapper> {
    @Inject
    ListingsBroker listingsBroker;
    private boolean isBusiness = false;
    private ListingListType listingListType;
    private int pageNumber;
    private HashMap<String, String> filters;
    /**
     * Caller tag echoed back in the general events; it stays null when the three-argument
     * constructor is used.
     */
    private String key;

    public ListingsGet(ListingListType listingListType, int pageNumber, HashMap<String, String> filters, String key) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingListType = listingListType;
        this.pageNumber = pageNumber;
        this.filters = filters;
        this.key = key;
        // Example: filters {"is_business": "TRUE"} set the flag because the match ignores case. A
        // value of "yes", a missing key or null filters leave it false.
        if (filters != null && filters.containsKey("is_business")
                && filters.get("is_business").equalsIgnoreCase("true")) {
            isBusiness = true;
        }
    }
    public ListingsGet(ListingListType listingListType, int pageNumber, HashMap<String, String> filters) {
        this(listingListType, pageNumber, filters, null);
    }

    @Override
    protected int getJobId() {
        return 1;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<ListingsResponseWrapper> execute() {
        return listingsBroker.get(listingListType, pageNumber, filters);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // Business wins: a business query with list type MINE still posts BusinessesGetFailed.
        if (isBusiness) {
            EventBus.getDefault().post(new BusinessesGetFailed(meta));
        } else if (listingListType == ListingListType.MINE) {
            EventBus.getDefault().post(new ListingsGetMineFailed(meta));
        } else {
            // postSticky keeps this event on EventBus, so a subscriber that registers later still
            // receives the latest one.
            EventBus.getDefault().postSticky(new ListingsGetFailed(meta, key));
        }
    }

    @Override
    protected void onSuccess() {
        if (isBusiness) {
            EventBus.getDefault().post(new BusinessesGetFinished(getResponseWrapper().getData(), getResponseWrapper().getMeta()));
        } else if (listingListType == ListingListType.MINE) {
            EventBus.getDefault().post(new ListingsGetMineFinished(getResponseWrapper().getData(), getResponseWrapper().getMeta()));
        } else {
            // The key and filters travel with the page, so a receiver can match it to the request
            // that produced it.
            EventBus.getDefault().postSticky(new ListingsGetFinished(getResponseWrapper().getData(), getResponseWrapper().getMeta(), key, filters));
        }
    }

}
