/*
 * Lists the user's favourite listings on top of the shared listing-list fragment.
 * performNetworkCall requests the favourites, and FavouritesResponse passes the parsed
 * "favourites" array to setItems, or the error message to networkFailed. Tapping a listing opens
 * its details, tapping the advertiser logo opens the business page, and an empty result shows a
 * favourites-specific empty view.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.response.FavouritesGetResponse;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;

import android.content.Context;
import android.view.View;

public class FavouritesListFragment extends BaseListingListFragment<Listing, ListingAdapter>
        implements ListingAdapter.Listener {
    @Override
    protected View getEmptyView() {
        return defaultEmptyView(R.string.text_no_results_title_favourites, R.string.text_no_results_description_favourites,
                R.drawable.image_no_results_favourites);
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onAdvertiserLogoClicked(Listing item) {
        // Opens the business page by the listing's business id rather than by the listing itself.
        startActivity(BusinessDetailsActivity.getIntent(getActivity(), item.getBusinessId()));
    }

    @Override
    public void performNetworkCall() {
        Api.with(getContext()).favourites().into(new FavouritesResponse(getContext())).get();
    }

    @Override
    public ListingAdapter instantiateAdapter() {
        // The fragment itself is the adapter listener, so item and advertiser logo clicks come
        // back to the methods in this class.
        return new ListingAdapter(getContext(), getSettingsRepository(), this);

    }

    @Override
    public void onItemClicked(Listing item) {
        startActivity(ListingDetailsActivity.newIntent(getContext(), item, true));
    }

    @Override
    public ListingListType getDefaultListType() {
        return null;
    }

    private class FavouritesResponse extends FavouritesGetResponse {
        public FavouritesResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();

            FavouritesListFragment.this.networkFailed(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            // Parses the "favourites" array of the reply into Listing objects and replaces the
            // shown items with them.
            FavouritesListFragment.this.setItems(Listing.fromApi(getDataHelper().getArray("favourites")));
        }
    }
}
