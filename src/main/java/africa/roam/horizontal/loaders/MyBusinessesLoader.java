/*
 * Loader for the user's businesses. The constructor injects mListingsBroker, so load only has to
 * call the broker.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.objects.listings.Listing;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loader that returns the current user's businesses from ListingsBroker.
 */
public class MyBusinessesLoader extends BaseAsyncLoader<ArrayList<Listing>> {

    @Inject ListingsBroker mListingsBroker;

    public MyBusinessesLoader(Context context) {
        super(context);
        // Has to run before load, which calls through mListingsBroker.
        HorizontalApplication.component().inject(this);
    }

    @Override
    public ArrayList<Listing> load() {
        // Returns the broker's list without copying or filtering it.
        return mListingsBroker.getMyBusinesses();
    }
}
