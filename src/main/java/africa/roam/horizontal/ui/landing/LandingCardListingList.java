/*
 * Card that shows a horizontally scrolling list of listings and forwards taps to a Listener, while
 * loading, refreshing and retrying go through a separate ListenerData. The card starts on the
 * loader because the adapter does not exist yet during the base's first switch. setListings feeds
 * in items or flags an error, then redraws the panels. refresh clears the list, restores the title
 * and shows the loader before asking ListenerData for new data.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class LandingCardListingList extends LandingCard implements ListingAdapter.Listener {

    @Inject SettingsRepository settingsRepository;
    private ListingAdapter adapter;
    private Listener listener;
    private ListenerData listenerData;
    /**
     * Last title set through setTitle, kept so refresh can show it again in the frame's title row.
     */
    private String title;

    public LandingCardListingList(Context context) {
        super(context);
    }

    public LandingCardListingList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingCardListingList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewResId() {
        return R.layout.landing_card_listing_list;
    }

    public boolean hasListings() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    protected void init() {
        // Injection and adapter creation happen after the base init, so during construction
        // showLoading sees a null adapter and the loader is shown.
        super.init();
        HorizontalApplication.component().inject(this);
        adapter = new ListingAdapter(getContext(), settingsRepository, this);
        adapter.setType(ListingAdapter.Type.LANDING_HORIZONTAL);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_listings);
        list.setAdapter(adapter);
        list.setLayoutManager(new HorizontalLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onAdvertiserLogoClicked(Listing listing) {
        if (listener != null) {
            listener.onAdvertiserLogoClicked(listing);
        }
    }

    @Override
    protected void onRetryClick(String tag) {
        if(listenerData != null){
            listenerData.onListingCardRetryClick(tag);
        }
    }

    @Override
    public void redraw() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing without a ListenerData, and needs a tag set on the card. setListings(null,
     * null) clears the items, and its own redraw consumes the error flag. The loading request and
     * switchViews that follow then put the loader up.
     */
    @Override
    public void refresh() {
        if(listenerData != null){
            setListings(null,null);
            super.setTitle(title);
            setShowLoading(true);
            switchViews();
            listenerData.onListingCardRefresh(getTag().toString());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListenerData(ListenerData listenerData){
        this.listenerData = listenerData;
    }

    /**
     * A null list requests the error panel for the redraw at the end; a non-null list hides the
     * frame's title row and leaves the inner title. Through showLoading, the loader still shows
     * whenever the adapter reports no items.
     */
    public void setListings(ArrayList<Listing> listings, HashMap<String, String> filters) {

        setShowLoading(false);
        if(listings == null){
            setShowError(true);
        }else {
            super.setTitle(null);
        }

        if (adapter == null) {
            adapter = new ListingAdapter(getContext(), settingsRepository);
        }
        adapter.setItems(listings);
        TextView viewAll = (TextView) findViewById(R.id.text_view_all);
        // The view-all link appears only when the filters are non-null and non-empty.
        if (filters != null && !filters.isEmpty()) {
            viewAll.setVisibility(View.VISIBLE);
            viewAll.setOnClickListener(new ListingViewAllClickListener(filters));
        } else {
            viewAll.setVisibility(View.GONE);
        }
        populateView();
    }

    /**
     * Writes both the frame's title row and the inner title, and remembers the text for refresh.
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        ((TextView) findViewById(R.id.text_card_title)).setText(title);
        this.title = title;
    }

    @Override
    public boolean showLoading() {
        return adapter == null || !adapter.hasItems();
    }

    @Override
    public void onItemClicked(Listing listing) {
        if (listener != null) {
            listener.onListingClicked(listing);
        }
    }

    public interface Listener {
        public void onAdvertiserLogoClicked(Listing listing);

        public void onListingCardViewAllClicked(HashMap<String, String> filters);

        public void onListingClicked(Listing listing);
    }

    public interface ListenerData{
        public void onListingCardRefresh(String tag);

        public void onListingCardRetryClick(String tag);
    }

    private class ListingViewAllClickListener implements OnClickListener {

        private HashMap<String, String> filters;

        /**
         * Removes "limit" from the map it is given rather than from a copy, so the caller's map
         * changes too. E.g. {category=electronics, limit=10} becomes {category=electronics}, which
         * is what the Listener later receives.
         */
        public ListingViewAllClickListener(HashMap<String, String> filters) {
            this.filters = filters;
            if (filters.containsKey("limit")) {
                filters.remove("limit");
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onListingCardViewAllClicked(filters);
            }
        }
    }
}
