/*
 * Shows the listings that belong to one business, which is passed in as a parcelable argument.
 * newInstance puts the business in the fragment arguments and onCreate reads it back.
 * performNetworkCall then adds the business id to the base class's filters and requests listings.
 * The inner BusinessListingsResponse updates the page count and hands the parsed listings to
 * setItems, or reports the error through networkFailed. Tapping a listing or an advertiser logo
 * opens a detail screen, and field-validation network errors arrive as events and are shown as a
 * dialog on the main thread.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.BusinessDetailAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessDetailsFragment extends BaseListingListFragment<Listing, BusinessDetailAdapter>

    implements BusinessDetailAdapter.Listener
{
    /**
     * Bundle key used by both newInstance and onCreate, so the two must agree or business is never
     * found.
     */
    public static final String EXTRA_BUSINESS = "EXTRA_BUSINESS";

    @Inject RemoteConfig remoteConfig;

    /**
     * Set once in onCreate from the arguments. performNetworkCall and instantiateAdapter both
     * dereference it, so they depend on onCreate having run on a fragment built by newInstance.
     */
    private Listing business;

    @Inject SettingsRepository sharedPrefs;
    @Inject UserBroker userBroker;

    public static BusinessDetailsFragment newInstance(Listing business) {
        BusinessDetailsFragment fragment = new BusinessDetailsFragment();
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_BUSINESS, business);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public ListingListType getDefaultListType()
    {
        return ListingListType.STANDARD;
    }

    @Override
    protected View getEmptyView()
    {
        return defaultEmptyView(
            R.string.text_no_results_title_generic,
            R.string.text_no_results_description_generic,
            R.drawable.image_no_results_listings
        );
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onAdvertiserLogoClicked(Listing advert)
    {
        startActivity(BusinessDetailsActivity.getIntent(getActivity(), advert.getBusinessId()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless arguments were set, so a fragment created without
        // newInstance fails here rather than later.
        business = getArguments().getParcelable(EXTRA_BUSINESS);
    }

    /**
     * Delivered on the main thread because showing a dialog touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorFieldValidation event)
    {
        event.showDialog(getActivity(), null);
    }

    @Override
    public void performNetworkCall() {
        // Every request is scoped to this business by adding its id on top of the shared filters;
        // a business with id 42 adds business_id=42.
        HashMap<String, String> params = getFilters();
        params.put("business_id", Long.toString(business.getId()));
        Api.with(getContext())
            .listings()
            .into(new BusinessListingsResponse(getContext()))
            .params(Api.toObjectMap(params))
            .get();
    }

    @Override
    public BusinessDetailAdapter instantiateAdapter() {
        // The adapter receives the business itself, so it can render business details alongside
        // the listing rows, and this fragment as its Listener for logo clicks.
        return new BusinessDetailAdapter(
            getContext(),
            business,
            mSettingsRepository,
            this
        );
    }

    @Override
    public void onItemClicked(Listing item)
    {
        startActivity(ListingDetailsActivity.newIntent(getActivity(), item, true));
    }

    /**
     * Callback for the listings request; as an inner class it reaches the fragment's paging and
     * item methods directly.
     */
    private class BusinessListingsResponse extends ApiResponse
    {
        public BusinessListingsResponse(Context context) {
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

            // Pagination metadata is optional; when it is missing, the previous max page count is
            // kept.
            if (getMeta() != null && getMeta().hasPagination()) {
                setMaxPageCount(getMeta().getTotalPages());
            }

            // Listings are read from the "listings" array of the response data.
            setItems(Listing.fromApi(getDataHelper().getArray("listings")));
        }
    }
}
