package africa.roam.horizontal.adapters;

import africa.roam.horizontal.interfaces.ExpandingSelectItem;

import android.content.Context;

import com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter;
import com.oneafricamedia.library.dynamiclist.filteritem.NestedListItem;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

/**
 * A select list over a tree of options. Options without children are plain rows; an option with
 * children is an expandable parent row (getParentItem) whose children start with an "all" row
 * (getAllItem) that chooses the parent itself, unless hideAllCategory was called.
 */
public abstract class ExpandingSelectAdapter<T extends ListItem & ExpandingSelectItem<T>> extends DynamicRecyclerViewAdapter {

    private ArrayList<T> objects = new ArrayList<>();
    private boolean showAllItem = true;

    public ExpandingSelectAdapter(Context context, ArrayList<ListItem> items, DynamicRecyclerAdapterListener listener) {
        super(context, items, listener);
    }

    protected abstract T getAllItem(T object);

    protected abstract NestedListItem getParentItem(T object);

    protected ArrayList<ListItem> getListItems(ArrayList<T> objects) {
        ArrayList<ListItem> items = new ArrayList<>();
        if (objects == null) {
            return items;
        }

        for (T object : objects) {
            if (object.getChildren() != null && !object.getChildren().isEmpty()) {
                NestedListItem parentItem = getParentItem(object);
                if (showAllItem) {
                    parentItem.getItems().add(0, getAllItem(object));
                }
                items.add(parentItem);
            } else {
                items.add(object);
            }
        }

        return items;
    }

    /**
     * Applies to the lists built after the call.
     */
    public void hideAllCategory() {
        showAllItem = false;
    }

    public void set(ArrayList<T> objects) {
        this.objects = objects != null ? objects : new ArrayList<T>();
        setItems(getListItems(this.objects));
    }

    /**
     * Marks the option with this id, and the parents above it, selected (null selects none), then
     * lists the options again so the selected branch shows expanded.
     */
    public void setSelected(String id) {
        for (T object : objects) {
            object.setSelected(id);
        }
        setItems(getListItems(objects));
    }
}
