/*
 * Lists the user's listings with MyListingViewHolder rows. Position 0 is a HeaderRowViewHolder,
 * which builds a MyListingHeaderViewHolder and passes its view to the listing holder as that row's
 * header. Every holder receives the same set of checked listing ids and the listener when it is
 * created. Bind fills the listing and, on the first row, the header from the category count,
 * headerFields and the publish state.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.definitions.ListingPublishStates;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.viewholders.MyListingHeaderViewHolder;
import africa.roam.horizontal.ui.viewholders.MyListingViewHolder;
import africa.roam.list.BaseListAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The user's own listings of one publish state. The first row also carries the header (the
 * state's info card and the category filter built from headerFields), above its listing, so the
 * row count stays the listing count.
 */
public class MyListingAdapter extends BaseListAdapter<Listing> {

    private static final int VIEW_TYPE_LISTING = 0;
    private static final int VIEW_TYPE_LISTING_WITH_HEADER = 1;

    private ListingPublishStates publishState;
    private ArrayList<Field> headerFields;
    private AppCompatActivity activity;
    private MyListingViewHolder.Listener listener;
    /**
     * One set handed to every holder, so a listing checked in one row stays checked when its row
     * is reused.
     */
    private HashSet<Long> checkedIds = new HashSet<>();

    public MyListingAdapter(Context context, ListingPublishStates publishState, SettingsRepository settingsRepository,
                            ArrayList<Field> headerFields, AppCompatActivity activity) {
        super(context);
        this.publishState = publishState;
        this.headerFields = headerFields;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row has the header type, so RecyclerView never reuses the header row for
        // another position, nor a plain row for the first.
        return position == 0 ? VIEW_TYPE_LISTING_WITH_HEADER : VIEW_TYPE_LISTING;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyListingViewHolder) holder).bindView(getItem(position));
        // Only holders built for position 0 are HeaderRowViewHolder, so every other row skips the
        // header bind.
        if (holder instanceof HeaderRowViewHolder) {
            ((HeaderRowViewHolder) holder).header.bindView(getCategoryCount(), headerFields, publishState);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LISTING_WITH_HEADER) {
            return new HeaderRowViewHolder(parent, new MyListingHeaderViewHolder(parent, activity));
        }
        // The listener is read here, when the holder is created, so setListener must come before
        // rows are first created for them to see it.
        return new MyListingViewHolder(parent, null, this, publishState, checkedIds, listener);
    }

    public void setListener(MyListingViewHolder.Listener listener) {
        this.listener = listener;
    }

    /**
     * The number of categories the filter offers; the header shows once there is one.
     */
    private int getCategoryCount() {
        // Example: two select fields with 3 and 4 options plus a text field give 7. Fields that
        // are not selects, and selects with null options, add nothing.
        int count = 0;
        for (Field field : headerFields) {
            if (field instanceof FieldSelect && ((FieldSelect) field).getOptions() != null) {
                count += ((FieldSelect) field).getOptions().size();
            }
        }
        return count;
    }

    private class HeaderRowViewHolder extends MyListingViewHolder {

        private MyListingHeaderViewHolder header;

        HeaderRowViewHolder(ViewGroup parent, MyListingHeaderViewHolder header) {
            // header.itemView becomes this listing row's header, and the header holder is kept so
            // each bind can fill it.
            super(parent, header.itemView, MyListingAdapter.this, publishState, checkedIds, listener);
            this.header = header;
        }
    }
}
