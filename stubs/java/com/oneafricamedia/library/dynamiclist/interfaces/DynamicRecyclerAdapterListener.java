// Stand-in for com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener (the maker's library, not served).
package com.oneafricamedia.library.dynamiclist.interfaces;

import android.view.ViewGroup;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public interface DynamicRecyclerAdapterListener {

    /**
     * A new view holder for items of the given type (ListItem.getType()).
     */
    BaseItemViewHolder getViewHolder(ViewGroup parent, int viewType);
}
