/*
 * Describes a request for one page of listings: list type, page number, filter map and an optional
 * key. A null list type falls back to STANDARD, so getListingListType never returns null.
 * Subclasses can add filter entries while they are being built.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.ListingListType;

import java.util.HashMap;

public class BaseListingsGetStarted {

    private ListingListType listingListType;
    private int pageNumber;
    private HashMap<String, String> filters;
    private String key;

    public BaseListingsGetStarted(ListingListType listingListType, int pageNumber,
                                  HashMap<String, String> filters) {
        // The three-argument form leaves key null.
        this(listingListType, pageNumber, filters, null);
    }

    public BaseListingsGetStarted(ListingListType listingListType, int pageNumber,
                                  HashMap<String, String> filters, String key) {
        if (listingListType == null) {
            this.listingListType = ListingListType.STANDARD;
        } else {
            this.listingListType = listingListType;
        }
        this.pageNumber = pageNumber;
        this.filters = filters;
        this.key = key;
    }

    /**
     * Writes into the caller's own map, so the caller sees the added entry; a null filters map
     * makes this throw NullPointerException.
     */
    protected void addFilter(String key, String value) {
        filters.put(key, value);
    }

    public ListingListType getListingListType() {
        return listingListType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }

    public String getKey() {
        return key;
    }
}
