/*
 * A nested list parent that groups child items under a title with a select flag, and also carries
 * an icon resource id that callers read with getIconResId. getType always reports 2. The
 * three-argument constructor stores Constant.EXPAND_NO_ICON as the icon.
 */
package africa.roam.horizontal.objects;

import africa.roam.horizontal.utils.Constant;

import com.oneafricamedia.library.dynamiclist.filteritem.NestedListItem;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

public class ExpandSelectParentListItem extends NestedListItem {

    private int mIconResId;

    /**
     * Items built without an icon report EXPAND_NO_ICON from getIconResId.
     */
    public ExpandSelectParentListItem(String title, ArrayList<ListItem> items, boolean select) {
        this(title, Constant.EXPAND_NO_ICON, items, select);
    }

    public ExpandSelectParentListItem(String title, int iconResId, ArrayList<ListItem> items, boolean select) {
        super(title, items, select);
        mIconResId = iconResId;
    }

    @Override
    public int getType() {
        return 2;
    }

    public int getIconResId() {
        return mIconResId;
    }
}
