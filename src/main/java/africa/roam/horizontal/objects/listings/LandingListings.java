/*
 * Groups one category with the list of its listings and offers a lookup of one listing by id over
 * that list.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.objects.categories.Category;

import java.util.ArrayList;

public class LandingListings {
    private Category mCategory;
    private ArrayList<Listing> mListings;

    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public ArrayList<Listing> getListings() {
        return mListings;
    }

    public void setListings(ArrayList<Listing> listings) {
        mListings = listings;
    }

    /**
     * Scans the list in order and returns the first listing whose id equals the argument. It
     * returns null when the list is null, is empty or has no match.
     */
    public Listing getListingById(long id){
        if(mListings != null) {
            for (Listing listing : mListings) {
                if (listing.getId() == id) {
                    return listing;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "LandingListings{" +
                "mCategory=" + mCategory +
                ", mListings=" + mListings +
                '}';
    }
}
