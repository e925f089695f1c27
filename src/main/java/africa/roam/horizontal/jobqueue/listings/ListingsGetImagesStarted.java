package africa.roam.horizontal.jobqueue.listings;

/**
 * Part of EventBus. Gets posted before the {@link ListingsGetImages} starts.
 */
public class ListingsGetImagesStarted {
    /**
     * Same listing id and group as the ListingsGetImages job it announces.
     */
    private long listingId;
    private ListingsImageUpload.Group group;

    public ListingsGetImagesStarted(long listingId, ListingsImageUpload.Group group) {
        this.listingId = listingId;
        this.group = group;
    }

    public long getListingId() {
        return listingId;
    }

    public ListingsImageUpload.Group getGroup() {
        return group;
    }
}
