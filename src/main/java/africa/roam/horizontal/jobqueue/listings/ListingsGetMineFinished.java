/*
 * Success event for a non-business MINE listings fetch, holding the page of listings and the
 * response meta. Unlike the general event it has no key or filters, and it is not posted sticky.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;

public class ListingsGetMineFinished {
    private ArrayList<Listing> listings;
    private ResponseMeta meta;

    public ListingsGetMineFinished(ArrayList<Listing> listings, ResponseMeta meta) {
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
        // Only the listings are printed; meta is left out.
        return "ListingsGetFinished{" +
                "mListings=" + listings +
                '}';
    }
}
