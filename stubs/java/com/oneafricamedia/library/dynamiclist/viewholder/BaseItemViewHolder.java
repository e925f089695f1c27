// Stand-in for com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder (the maker's library, not served).
package com.oneafricamedia.library.dynamiclist.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter;

/**
 * A row of a DynamicRecyclerViewAdapter. A tap on its content wrapper calls onItemClick with the
 * bound item; redraw refreshes the list (so an expanded or collapsed item shows or hides its
 * children).
 */
public class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {

    private T mItem;
    private DynamicRecyclerViewAdapter mAdapter;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setContentWrapper(View contentWrapper) {
        contentWrapper.setOnClickListener(view -> onItemClick(view, mItem));
    }

    public void bind(T item) {
        mItem = item;
    }

    public void onItemClick(View view, T item) {
    }

    public void redraw() {
        if (mAdapter != null) {
            mAdapter.refresh();
        } else if (mItem != null) {
            bind(mItem);
        }
    }

    public void setAdapter(DynamicRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }
}
