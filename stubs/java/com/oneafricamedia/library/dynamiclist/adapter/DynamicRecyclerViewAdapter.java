// Stand-in for com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter (the maker's library, not served).
package com.oneafricamedia.library.dynamiclist.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oneafricamedia.library.dynamiclist.filteritem.NestedListItem;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;
import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists its items, each in the view holder the listener gives for the item's type, with the
 * children of expanded NestedListItems below them. A filter query keeps the items whose comparator
 * string holds it (and the parents of such children, shown expanded).
 */
public class DynamicRecyclerViewAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    private final Context mContext;
    private final DynamicRecyclerAdapterListener mListener;
    private ArrayList<ListItem> mItems;
    private final List<ListItem> mShownItems = new ArrayList<>();
    private String mQuery = "";

    public DynamicRecyclerViewAdapter(Context context, ArrayList<ListItem> items, DynamicRecyclerAdapterListener listener) {
        mContext = context;
        mListener = listener;
        setItems(items);
    }

    public Context getContext() {
        return mContext;
    }

    public void setItems(ArrayList<ListItem> items) {
        mItems = items != null ? items : new ArrayList<>();
        refresh();
    }

    /**
     * Keeps the items matching the query (case-insensitive); an empty query shows all.
     */
    public void filter(String query) {
        mQuery = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        refresh();
    }

    /**
     * Lists the items again, after an item was expanded, collapsed or changed.
     */
    public void refresh() {
        mShownItems.clear();
        collect(mItems, !mQuery.isEmpty(), mShownItems);
        notifyDataSetChanged();
    }

    private void collect(List<ListItem> items, boolean filtered, List<ListItem> out) {
        for (ListItem item : items) {
            boolean matches = !filtered || matches(item);
            if (item instanceof NestedListItem) {
                NestedListItem nested = (NestedListItem) item;
                boolean searchChildren = filtered && !matches;
                List<ListItem> children = new ArrayList<>();
                collect(nested.getItems(), searchChildren, children);
                if (matches || !children.isEmpty()) {
                    out.add(nested);
                    if (nested.isExpanded() || searchChildren) {
                        out.addAll(children);
                    }
                }
            } else if (matches) {
                out.add(item);
            }
        }
    }

    private boolean matches(ListItem item) {
        String text = item.getComparatorString();
        return text != null && text.toLowerCase(Locale.getDefault()).contains(mQuery);
    }

    @Override
    public int getItemViewType(int position) {
        return mShownItems.get(position).getType();
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemViewHolder holder = mListener.getViewHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder holder, int position) {
        holder.bind(mShownItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mShownItems.size();
    }
}
