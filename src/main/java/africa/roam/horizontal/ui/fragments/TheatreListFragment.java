/*
 * Shows the theatres of one listing, each carrying the show times from that listing's schedules.
 * newInstance stores the listing id in the arguments, and init reads it back and sets a
 * schedules=true filter. performNetworkCall sends that filter as the request params when it
 * fetches the listing. TheatreListResponse rebuilds the parent listing from the "listing" object,
 * merges schedule show times into its theatres and hands them to setItems; a failure goes to
 * networkFailed. Clicks open listing or business details, and field-validation network errors
 * posted on the event bus show a dialog.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TheatreListFragment extends BaseListingListFragment<Listing, ListingAdapter> implements ListingAdapter.Listener {
    @Inject
    RemoteConfig mRemoteConfig;
    /**
     * Id of the listing whose theatres are fetched; it stays 0 when the arguments have no
     * EXTRA_LISTING_ID.
     */
    private long listingId;

    public static TheatreListFragment newInstance(long listingId) {
        TheatreListFragment fragment = new TheatreListFragment();
        Bundle args = new Bundle();
        // This key must match the one init reads back, or listingId stays 0.
        args.putLong("EXTRA_LISTING_ID", listingId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ListingListType getDefaultListType() {
        return ListingListType.STANDARD;
    }

    @Override
    protected View getEmptyView() {
        return defaultEmptyView(R.string.text_no_results_title_generic,
                R.string.text_no_results_description_generic, R.drawable.image_no_results_listings);
    }

    @Override
    protected void init() {
        super.init();
        if(getArguments().containsKey("EXTRA_LISTING_ID")){
            listingId = getArguments().getLong("EXTRA_LISTING_ID");
        }
        // Whatever mFilters held after super.init is replaced by a map holding only this one
        // filter.
        mFilters= new HashMap<>();
        // Asks for the schedules along with the listing; onSuccess reads them through
        // parent.getSchedules().
        mFilters.put("schedules", "true");
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onAdvertiserLogoClicked(Listing listing) {
        startActivity(BusinessDetailsActivity.getIntent(getActivity(), listing.getBusinessId()));
    }

    /**
     * Delivered on the main thread because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorFieldValidation errorEvent){
        errorEvent.showDialog(getActivity(), null);
    }

    @Override
    public void performNetworkCall() {
        // A new TheatreListResponse is built for each call, so every request has its own callback
        // object.
        Api.with(getContext())
                .listings(listingId)
                .into(new TheatreListResponse(getContext()))
                .params(Api.toObjectMap(mFilters))
                .get();
    }

    @Override
    public ListingAdapter instantiateAdapter() {
        return new ListingAdapter(getContext(), getSettingsRepository(),this);
    }

    @Override
    public void onItemClicked(Listing item) {
        startActivity(ListingDetailsActivity.newIntent(getActivity(), item, true));
    }

    private class TheatreListResponse extends ApiResponse{
        public TheatreListResponse(Context context){
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            // Passes the response's error message to the base list's failure handling.
            networkFailed(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            Listing parent = Listing.fromApi(getDataHelper().getObject("listing"));
            ArrayList<Listing> theatres = parent.getTheatres();
            ArrayList<Listing> schedules = parent.getSchedules();
            // Copy the show times of each schedule onto the theatre whose slug it references
            for (Listing theatre : theatres) {
                String theatreSlug = theatre.getSlug();
                // A theatre without a slug, or a response without schedules, keeps its properties
                // unchanged.
                if(theatreSlug != null && schedules != null){
                    for (Listing show : schedules) {
                        if(show.getProperties().containsKey("theatre")){
                            String showSlug = (String) show.getProperties().get("theatre");
                            // Example: theatres with slugs a and b and one schedule whose theatre
                            // is b give only b a daily-show-times entry. When several schedules
                            // name the same theatre, the last one in the list wins, because each
                            // match overwrites the key.
                            if(showSlug.equals(theatreSlug)){
                                theatre.getProperties().put("daily-show-times", show.getProperties().get("daily-show-times"));
                            }
                        }
                    }
                }
            }

            // Only the theatres become list items; the parent listing and the schedules are not
            // shown themselves.
            setItems(theatres);
        }
    }
}
