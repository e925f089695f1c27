/*
 * Carries the category and listing pairs built by the landing job to EventBus subscribers. It
 * holds the list it is given rather than a copy, and toString prints that list under the label
 * mLandingListings.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.LandingListings;

import java.util.ArrayList;

/**
 * The listings landing job has fetched the <code>Category</code>s with their <code>Listings</code>
 */
public class ListingsLandingGetFinished {
    private ArrayList<LandingListings> landingListings;

    public ListingsLandingGetFinished(ArrayList<LandingListings> landingListings) {
        this.landingListings = landingListings;
    }

    public ArrayList<LandingListings> getLandingListings() {
        return landingListings;
    }

    @Override public String toString() {
        return "ListingsLandingGetFinished{" +
                "mLandingListings=" + landingListings +
                '}';
    }
}
