/*
 * Recycler adapter that shows a flat list of select options. It copies the options into a fresh
 * ListItem list on construction and on each setOptions call.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.objects.lookups.FieldSelectOption;

import android.content.Context;

import com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

public class SelectOptionAdapter extends DynamicRecyclerViewAdapter {
    public SelectOptionAdapter(Context context, ArrayList<FieldSelectOption> options, DynamicRecyclerAdapterListener listener) {
        // The base adapter starts empty; the real items are set right after from the given
        // options.
        super(context, new ArrayList<ListItem>(), listener);

        setItems(getListItems(options));
    }

    /**
     * Each option is added as is, so the options themselves serve as list items; an empty list
     * gives an empty adapter.
     */
    private ArrayList<ListItem> getListItems(ArrayList<FieldSelectOption> options) {
        ArrayList<ListItem> items = new ArrayList<>();

        // Copy over all the normal items
        for (FieldSelectOption option : options) {
            items.add(option);
        }

        return items;
    }

    public void setOptions(ArrayList<FieldSelectOption> options) {
        setItems(getListItems(options));
    }
}
