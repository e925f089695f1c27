package africa.roam.horizontal.adapters;

import africa.roam.horizontal.objects.user.BusinessSummary;

import android.content.Context;

import com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

import java.util.ArrayList;

/**
 * The user's businesses for the business picker, with the selected one marked.
 */
public class BusinessAdapter extends DynamicRecyclerViewAdapter {

    private ArrayList<BusinessSummary> businesses = new ArrayList<>();

    public BusinessAdapter(Context context, ArrayList<ListItem> items, DynamicRecyclerAdapterListener listener) {
        super(context, items, listener);
    }

    /**
     * Replaces every row with these businesses.
     */
    public void setBusinesses(ArrayList<BusinessSummary> businesses) {
        this.businesses = businesses != null ? businesses : new ArrayList<BusinessSummary>();
        setItems(new ArrayList<ListItem>(this.businesses));
    }

    /**
     * Marks the business with this id selected and every other one not; -1 clears the selection.
     */
    public void setSelected(long id) {
        for (BusinessSummary business : businesses) {
            business.setSelected(id);
        }
        refresh();
    }
}
