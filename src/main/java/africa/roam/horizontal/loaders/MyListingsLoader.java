/*
 * Background loader whose load() returns the listings list that ListingsBroker.getMyListings()
 * produces.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.objects.listings.Listing;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyListingsLoader extends BaseAsyncLoader<ArrayList<Listing>> {

    @Inject public ListingsBroker mListingsBroker;

    public MyListingsLoader(Context context) {
        super(context);
        // Injection happens in the constructor, so mListingsBroker is set before load() can be
        // called.
        HorizontalApplication.component().inject(this);
    }

    @Override
    public ArrayList<Listing> load() {
        return mListingsBroker.getMyListings();
    }
}
