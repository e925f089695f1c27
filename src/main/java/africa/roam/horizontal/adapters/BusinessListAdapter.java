package africa.roam.horizontal.adapters;

import africa.roam.horizontal.objects.listings.Listing;

import android.content.Context;

import java.util.ArrayList;

/**
 * Business rows, each a business listing in the light listing row. Taps go to the item click
 * listener the list fragment sets.
 */
public class BusinessListAdapter extends ListingAdapter {

    public BusinessListAdapter(Context context, ArrayList<Listing> businesses) {
        super(context, null);
        setType(Type.LIGHT);
        setItems(businesses);
    }
}
