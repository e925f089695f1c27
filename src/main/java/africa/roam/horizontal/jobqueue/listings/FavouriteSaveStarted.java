/*
 * Event object carrying only the id of the listing being added to favourites.
 */
package africa.roam.horizontal.jobqueue.listings;

public class FavouriteSaveStarted {

    private long listingId;

    public FavouriteSaveStarted(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return listingId;
    }
}
