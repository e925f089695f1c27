/*
 * Start event for a general listings fetch that mirrors ListingsGet's arguments. Both constructors
 * only forward to BaseListingsGetStarted; the three-argument form is for requests without a key.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.ListingListType;

import java.util.HashMap;

public class ListingsGetStarted extends BaseListingsGetStarted {

    public ListingsGetStarted(ListingListType listingListType, int pageNumber, HashMap<String, String> filters, String key) {
        super(listingListType, pageNumber, filters, key);
    }

    public ListingsGetStarted(ListingListType listingListType, int pageNumber, HashMap<String, String> filters) {
        super(listingListType, pageNumber, filters);
    }

}
