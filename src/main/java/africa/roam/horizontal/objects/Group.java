/*
 * Maps server strings to groups. fromServerValue returns the constant whose server value matches
 * exactly, and otherwise returns UNKNOWN.
 */
package africa.roam.horizontal.objects;

public enum Group {
    UNKNOWN(""),
    PICTURE("picture");

    private String mServerValue;

    Group(String serverValue) {
        mServerValue = serverValue;
    }

    public static Group fromServerValue(String serverValue) {
        Group group = UNKNOWN;

        // A null input matches no constant, because equals is called on the constant's value, so
        // it falls back to UNKNOWN.
        for (Group value : Group.values()) {
            if (value.getServerValue().equals(serverValue)) {
                group = value;
                break;
            }
        }

        return group;
    }

    public String getServerValue() {
        return mServerValue;
    }
}
