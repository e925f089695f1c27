package africa.roam.horizontal.definitions;

/**
 * A listing's status, from the API's status_id. Listing parcels it by ordinal, so the order of the
 * constants must not change.
 */
public enum ListingStatus {
    ONLINE(1),
    AWAITING_APPROVAL(2),
    REJECTED(3);

    private final long id;

    ListingStatus(long id) {
        this.id = id;
    }

    /**
     * Null for an unknown id.
     */
    public static ListingStatus getById(long id) {
        for (ListingStatus status : values()) {
            if (status.id == id) {
                return status;
            }
        }

        return null;
    }
}
