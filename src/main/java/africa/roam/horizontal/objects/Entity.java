package africa.roam.horizontal.objects;

/**
 * What an uploaded image belongs to (its entity_type).
 */
public enum Entity {
    UNKNOWN(""),
    LISTING("listing"),
    BUSINESS("business");

    private String mServerValue;

    Entity(String serverValue) {
        mServerValue = serverValue;
    }

    /**
     * A null or unmatched value gives UNKNOWN.
     */
    public static Entity fromServerValue(String serverValue) {
        for (Entity value : Entity.values()) {
            if (value.mServerValue.equals(serverValue)) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
