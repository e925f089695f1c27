/*
 * Success event that wraps the single listing returned by ListingsGetSingle.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.Listing;

public class ListingsGetSingleFinished {
    private Listing listing;

    public ListingsGetSingleFinished(Listing listing) {
        this.listing = listing;
    }

    public Listing getListing() {
        return listing;
    }

    @Override
    public String toString() {
        // Prints only the wrapped listing.
        return "ListingsGetFinished{" +
                "mListing=" + listing +
                '}';
    }
}
