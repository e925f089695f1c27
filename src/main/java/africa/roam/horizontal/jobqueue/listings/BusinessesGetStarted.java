/*
 * Listing request that always asks for businesses by forcing the filter is_business=true.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.ListingListType;

import java.util.HashMap;

public class BusinessesGetStarted extends BaseListingsGetStarted {

    public BusinessesGetStarted(ListingListType listingListType, int pageNumber,
                                HashMap<String, String> filters) {
        super(listingListType, pageNumber, filters);

        // Runs after super has stored the map, so it replaces any is_business value the caller
        // set.
        addFilter("is_business", "true");
    }
}
