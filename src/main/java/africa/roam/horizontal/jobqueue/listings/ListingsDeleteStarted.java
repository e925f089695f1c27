package africa.roam.horizontal.jobqueue.listings;

/**
 * Part of EventBus. Gets posted before the {@link ListingsDelete} starts.
 */
public class ListingsDeleteStarted {
    /**
     * Id of the listing about to be deleted, as given to ListingsDelete.
     */
    private long listingId;

    public ListingsDeleteStarted(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return listingId;
    }
}
