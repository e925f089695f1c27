// Stand-in for com.oneafricamedia.library.dynamiclist.filteritem.NestedListItem (the maker's library, not served).
package com.oneafricamedia.library.dynamiclist.filteritem;

import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

/**
 * A titled item holding child items, which the adapter lists below it while it is expanded. One
 * made with select set starts expanded, so its selected children show.
 */
public class NestedListItem extends ListItem {

    private final String mTitle;
    private final ArrayList<ListItem> mItems;
    private boolean mExpanded;

    public NestedListItem(String title, ArrayList<ListItem> items, boolean select) {
        mTitle = title;
        mItems = items != null ? items : new ArrayList<>();
        mExpanded = select;
    }

    public String getTitle() {
        return mTitle;
    }

    public ArrayList<ListItem> getItems() {
        return mItems;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public String getComparatorString() {
        return mTitle;
    }
}
