/*
 * Fetches the landing listings, which arrive as a map from category slug to listings, and pairs
 * each group with its Category object before publishing the result on the EventBus. The job runs
 * at high priority and does not ask the queue to wait for a network. execute makes the broker
 * call, and onSuccess reads the data back through getResponseWrapper. Failures are posted as
 * ListingsLandingGetFailed and results as a sticky ListingsLandingGetFinished.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.listings.LandingListings;
import africa.roam.horizontal.objects.listings.LandingListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ListingsLandingGet extends BaseInjectorJob<LandingListingsResponseWrapper> {
    @Inject ListingsBroker listingsBroker;
    @Inject CategoriesBroker categoriesBroker;

    public ListingsLandingGet() {
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<LandingListingsResponseWrapper> execute() {
        return listingsBroker.getLanding();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ListingsLandingGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        HashMap<String, ArrayList<Listing>> map = getResponseWrapper().getData();
        ArrayList<String> categorySlugs = new ArrayList<>();
        ArrayList<LandingListings> landingListings = new ArrayList<>();

        // extract category slugs
        for (Map.Entry<String, ArrayList<Listing>> listingsEntry : map.entrySet()) {
            categorySlugs.add(listingsEntry.getKey());
        }

        // look up the categories for the slugs
        ArrayList<Category> categories = categoriesBroker.get(categorySlugs);
        // If the local lookup finds nothing, the categories are synced once and looked up again,
        // with no further retry.
        if (categories == null || categories.isEmpty()) {
            // no categories found for the slugs, sync categories and retry
            categoriesBroker.sync();
            categories = categoriesBroker.get(categorySlugs);
        }

        // For a map {"hotels": [a, b], "food": [c]} the slugs are hotels and food, and each
        // Category returned gives one LandingListings that holds the listings stored under its
        // slug. The output order follows the list the broker returns, not the map.
        for (Category category : categories) {
            LandingListings landing = new LandingListings();
            landing.setCategory(category);
            landing.setListings(map.get(category.getSlug()));
            landingListings.add(landing);
        }

        // A sticky post keeps the latest event of this type in EventBus, so a subscriber that
        // registers after the job finishes still receives it.
        EventBus.getDefault().postSticky(new ListingsLandingGetFinished(landingListings));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        return 37;
    }
}
