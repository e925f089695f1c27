/*
 * Success event for a general listings fetch. The listings and meta go to BaseListingsGetFinished,
 * and this class adds the request's key and filters so a receiver can match the page to the query
 * that produced it.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;
import java.util.HashMap;

public class ListingsGetFinished extends BaseListingsGetFinished {
    private String key;
    private HashMap<String, String> filters;

    public ListingsGetFinished(ArrayList<Listing> listings, ResponseMeta meta, String key, HashMap<String, String> filters) {
        super(listings, meta);
        this.key = key;
        this.filters = filters;
    }

    public String getKey() {
        return key;
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }

}
