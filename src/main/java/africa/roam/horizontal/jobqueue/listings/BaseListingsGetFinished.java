/*
 * Carries the result of a successful listings fetch: the listing list and the response metadata
 * given to the constructor, returned unchanged by the getters.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;

public class BaseListingsGetFinished {

    private ArrayList<Listing> listings;
    private ResponseMeta meta;

    public BaseListingsGetFinished(ArrayList<Listing> listings, ResponseMeta meta) {
        this.listings = listings;
        this.meta = meta;
    }

    public ArrayList<Listing> getListings() {
        return listings;
    }

    public ResponseMeta getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        // Only the listings appear in this text; the response metadata is left out.
        return "ListingsGetFinished{" +
                "mListings=" + listings +
                '}';
    }
}
