/*
 * Puts the business's detail card in front of ListingAdapter's listing rows by shifting every
 * position by one. getItemCount adds one, getItem subtracts one, and position 0 gets its own view
 * type and holder, bound from the business field rather than from the list. With no listings, the
 * count is 1 and only the header shows.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.viewholders.BusinessDetailsViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The business's details as a header row, then the business's listings. The header stays when
 * there are no listings, so the details always show.
 */
public class BusinessDetailAdapter extends ListingAdapter {

    private static final int VIEW_TYPE_HEADER = 0;

    private Listing business;

    public BusinessDetailAdapter(Context context, Listing business, SettingsRepository settingsRepository, Listener listener) {
        super(context, settingsRepository, listener);
        this.business = business;
    }

    /**
     * Positions count the header, so listing n sits at position n + 1.
     */
    @Override
    public Listing getItem(int position) {
        // The base's getItemViewType and onBindViewHolder call getItem(position), and that call
        // reaches this override. So position 1 reads listing 0, and position 0 is never asked
        // here.
        return super.getItem(position - 1);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 cannot clash with a listing row, since the base's types are Type ids from 1 up, plus
        // 100 on a sponsored first row.
        return position == 0 ? VIEW_TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((BusinessDetailsViewHolder) holder).bindView(business);
        } else {
            // The unshifted position is passed on because the base resolves it through the getItem
            // override above.
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The business goes to the holder at creation as well as at bind.
            return new BusinessDetailsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_business_details, parent, false), business);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
