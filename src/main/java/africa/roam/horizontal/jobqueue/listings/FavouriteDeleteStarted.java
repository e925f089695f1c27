/*
 * Event object that carries only the id of the listing whose favourite is being removed.
 */
package africa.roam.horizontal.jobqueue.listings;

public class FavouriteDeleteStarted {

    private long listingId;

    public FavouriteDeleteStarted(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return listingId;
    }
}
