/*
 * Shows a paged list of listings that match a filter map, with an optional category sponsor placed
 * on the adapter. When the filters name a category, performNetworkCall first requests that
 * category's sponsors and loads the listings from the sponsor callback, whether it succeeds or
 * fails; otherwise it loads the listings at once. ListingsResponse hands the parsed page to the
 * base list and then reports it to RtbTracking. Item and advertiser-logo clicks open the listing
 * or business detail screens.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.objects.categories.CategorySponsor;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.rtb.RtbTracking;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListingListFragment extends BaseListingListFragment<Listing, ListingAdapter> implements ListingAdapter.Listener {

    @Inject
    UserBroker userBroker;
    @Inject
    RemoteConfig remoteConfig;

    /**
     * The filter map goes into the arguments bundle as a Serializable under the key "filters".
     */
    public static ListingListFragment newInstance(HashMap<String, String> filters) {
        ListingListFragment fragment = new ListingListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("filters", filters);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListingListType getDefaultListType() {
        return ListingListType.STANDARD;
    }

    @Override
    protected View getEmptyView() {
        // The description is picked again each time the empty view is built, so logging in or out
        // changes the text on the next build.
        return defaultEmptyView(R.string.text_no_results_title_listings, (userBroker.isLoggedIn()) ? R.string.text_no_results_description_listings : R.string.text_no_results_description_listings_not_logged_in, R.drawable.image_no_results_listings);
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onAdvertiserLogoClicked(Listing listing) {
        startActivity(BusinessDetailsActivity.getIntent(getActivity(), listing.getBusinessId()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redrawOnDataModeChanged(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorFieldValidation event) {
        // ThreadMode.MAIN delivers the event on the main thread, which showing a dialog requires.
        event.showDialog(getActivity(), null);
    }

    @Override
    public void performNetworkCall() {
        // Clears any sponsor from an earlier call, so a category with no sponsors, or no category
        // at all, does not keep showing the old one.
        getAdapter().setCategorySponsor(null);
        boolean noSponsorRequest = true;
        HashMap<String, String> filters = getFilters();
        if (filters != null) {
            String category = filters.get("category");
            if (!TextUtils.isEmpty(category)) {
                // The listings request is not sent here: both CategorySponsorResponse callbacks
                // call loadListings, so the sponsor is chosen before the listings request is
                // started.
                Api.with(getContext())
                    .categorySponsors(category)
                    .into(new CategorySponsorResponse(getContext()))
                    .get();
                noSponsorRequest = false;
            }
        }

        // True only when no sponsor request went out, because without a category nothing else
        // would start the listings load.
        if (noSponsorRequest) {
            loadListings();
        }
    }

    @Override
    public ListingAdapter instantiateAdapter() {
        return new ListingAdapter(getContext(), getSettingsRepository(), this);
    }

    @Override
    public void onItemClicked(Listing item) {
        startActivity(ListingDetailsActivity.newIntent(getActivity(), item, true));
    }

    /**
     * Every current filter is sent as a query parameter, so the sponsor's category also filters
     * the listings.
     */
    private void loadListings() {
        Api.with(getContext())
            .listings()
            .into(new ListingsResponse(getContext()))
            .params(Api.toObjectMap(getFilters()))
            .get();
    }

    private void trackListings(ArrayList<Listing> listings) {
        // Search results are reported by the ids of at most the first five listings. With 12
        // results, size stays 5; with 3 results it becomes 3. A list with no search but a
        // "category" filter reports the category instead.
        if (mFilters.containsKey("q")) {
            int size = 5;
            if (listings.size() < size) {
                size = listings.size();
            }

            String[] productIds = new String[size];
            for (int i = 0; i < size; i++) {
                productIds[i] = listings.get(i).getIdString();
            }

            RtbTracking.getInstance().productList(productIds).track(getContext());
        } else if (mFilters.containsKey("category")) {
            RtbTracking.getInstance().category(mFilters.get("category")).track(getContext());
        }
    }

    private class ListingsResponse extends ApiResponse {

        public ListingsResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            networkFailed(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            ArrayList<Listing> results = Listing.fromApi(getDataHelper().getArray("listings"));
            // The maximum page count is updated only when the response carries pagination
            // metadata; otherwise the earlier value stays.
            if (getMeta() != null && getMeta().hasPagination()) {
                setMaxPageCount(getMeta().getTotalPages());
            }

            setItems(results);
            // Tracking runs after setItems, using the same list that was just shown.
            trackListings(results);
        }
    }

    public interface Listener {
        CoordinatorLayout getCoordinatorMain();
    }

    private class CategorySponsorResponse extends ApiResponse {
        public CategorySponsorResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            networkFailed(getErrorMessage());
            // A failed sponsor request still loads the listings, after the error has been
            // reported.
            loadListings();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ArrayList<CategorySponsor> sponsors = CategorySponsor.fromApi(getDataHelper().getArray("category_sponsors"));
            // Picks one sponsor at random on each load. With 3 sponsors, nextInt(3) returns 0, 1
            // or 2. A null or empty list leaves the sponsor cleared.
            if (sponsors != null && !sponsors.isEmpty()) {
                Random random = new Random();
                getAdapter().setCategorySponsor(sponsors.get(random.nextInt(sponsors.size())));
            }

            loadListings();

        }
    }
}
