package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.views.ListingView;
import africa.roam.list.BaseListAdapter;
import africa.roam.list.BaseViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A listing row: a ListingView of the given type. A header view, when given, sits above the
 * listing in the same row, so the adapter's row count stays its listing count (paging and the list
 * notices count listings). A tap on the listing goes to the adapter's item click, a tap on the
 * advertiser logo to the listener.
 */
public class ListingViewHolder extends BaseViewHolder<Listing> implements View.OnClickListener {

    protected ListingView listingView;
    private BaseListAdapter<Listing> adapter;
    private Listing listing;

    public ListingViewHolder(ViewGroup parent, View header, ListingAdapter.Type type,
                             BaseListAdapter<Listing> adapter, ListingAdapter.Listener listener) {
        super(createRow(parent.getContext(), header, type));
        listingView = header == null ? (ListingView) itemView : (ListingView) ((ViewGroup) itemView).getChildAt(1);
        listingView.setType(type);
        listingView.setAdvertiserListener(listener);
        listingView.setOnClickListener(this);
        this.adapter = adapter;
    }

    /**
     * Horizontal landing rows keep their own width; list rows fill the list's width.
     */
    private static View createRow(Context context, View header, ListingAdapter.Type type) {
        View row = new ListingView(context);
        if (header != null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(header);
            layout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            row = layout;
        }
        int width = type == ListingAdapter.Type.LANDING_HORIZONTAL
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ViewGroup.LayoutParams.MATCH_PARENT;
        row.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void bindView(Listing listing) {
        this.listing = listing;
        listingView.setup(listing);
    }

    public Listing getListing() {
        return listing;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClicked(listing);
    }
}
