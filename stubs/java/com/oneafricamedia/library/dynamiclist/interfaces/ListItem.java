// Stand-in for com.oneafricamedia.library.dynamiclist.interfaces.ListItem (the maker's library, not served).
package com.oneafricamedia.library.dynamiclist.interfaces;

/**
 * An item of a DynamicRecyclerViewAdapter: its type picks the view holder, its comparator string is
 * what a search matches.
 */
public abstract class ListItem {

    public int getType() {
        return 0;
    }

    public String getComparatorString() {
        return String.valueOf(this);
    }
}
