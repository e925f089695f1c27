/*
 * Event describing a single-listing fetch that is about to start, with the listing id and optional
 * filters.
 */
package africa.roam.horizontal.jobqueue.listings;

import java.util.HashMap;

public class ListingsGetSingleStarted {
    private final String listingId;
    private HashMap<String, String> filters;

    public ListingsGetSingleStarted(String listingId, HashMap<String, String> filters) {
        this.listingId = listingId;
        this.filters = filters;
    }

    public ListingsGetSingleStarted(String listingId) {
        this.listingId = listingId;
    }

    public String getListingId() {
        return listingId;
    }

    public HashMap<String, String> getFilters() {
        // Never returns null. A null map, as the one-argument constructor leaves it, yields a new
        // empty HashMap, so edits to that map are not kept.
        return filters != null ? filters : new HashMap<>();
    }
}
