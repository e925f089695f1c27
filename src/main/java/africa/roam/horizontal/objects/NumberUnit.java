package africa.roam.horizontal.objects;

import android.text.TextUtils;

/**
 * The unit of a number field, such as "m²" or "KSh", and on which side of the number it stands.
 */
public class NumberUnit {
    private String mTitle;
    private Position mPosition;

    public enum Position {
        BEFORE("before"),
        AFTER("after");

        private String mServerString;

        Position(String serverString) {
            mServerString = serverString;
        }

        /**
         * Case-insensitive. A null or unknown string gives AFTER.
         */
        public static Position fromServer(String serverString) {
            for (Position position : values()) {
                if (position.mServerString.equalsIgnoreCase(serverString)) {
                    return position;
                }
            }

            return AFTER;
        }
    }

    /**
     * Null when there is no unit, so the field shows none.
     */
    public static NumberUnit fromApi(String unit, String position) {
        if (TextUtils.isEmpty(unit)) {
            return null;
        }

        NumberUnit numberUnit = new NumberUnit();
        numberUnit.setTitle(unit);
        numberUnit.setPosition(Position.fromServer(position));

        return numberUnit;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPosition(Position position) {
        mPosition = position;
    }
}
