/*
 * Turns a tree of selectable options into list entries for the expanding select adapter. Each
 * parent yields a nested parent item built from its children, plus a synthetic "all" entry that
 * stands for the parent itself. The "all" entry is a childless copy of the parent. It is selected
 * when the parent is chosen as a whole rather than through a specific child.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.ExpandSelectParentListItem;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;

import android.content.Context;
import android.util.Log;

import com.oneafricamedia.library.dynamiclist.filteritem.NestedListItem;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

/**
 * Expanding select adapter for tree options, adding an "all" item for each parent.
 */
public class FieldSelectTreeOptionAdapter extends ExpandingSelectAdapter<FieldSelectTreeOption> {
    public FieldSelectTreeOptionAdapter(Context context, ArrayList<ListItem> items, DynamicRecyclerAdapterListener listener) {
        super(context, items, listener);
    }

    @Override
    protected FieldSelectTreeOption getAllItem(FieldSelectTreeOption object) {
        FieldSelectTreeOption allItem;

        try {
            // Cloning carries the parent's fields over; the children are then cleared so the "all"
            // entry is a leaf.
            allItem = object.clone();
            allItem.setChildren(null);

            if (object.isSelected()) {
                boolean anyChildrenSelected = false;
                for (FieldSelectTreeOption child : object.getChildren()) {
                    if (child.isSelected()) {
                        anyChildrenSelected = true;
                        break;
                    }
                }
                // Selected only when the parent is selected and none of its children are: a
                // selected parent with one selected child gives an unselected "all" entry.
                allItem.setSelected(!anyChildrenSelected);
            } else {
                allItem.setSelected(false);
            }
        } catch (CloneNotSupportedException e) {
            Log.e("FieldSelectTreeAdapter", e.getMessage(), e);
            // If cloning fails, a blank option is used, so the title below is formatted from that
            // blank option's title.
            allItem = new FieldSelectTreeOption();
        }

        allItem.setTitle(getContext().getString(R.string.title_expand_child_all, allItem.getTitle()));
        allItem.setAllItem(true);

        return allItem;
    }

    @Override
    protected NestedListItem getParentItem(FieldSelectTreeOption object) {
        // The children are converted to list items first, and the parent's own selected flag is
        // passed through.
        return new ExpandSelectParentListItem(object.getTitle(), getListItems(object.getChildren()), object.isSelected());
    }
}
