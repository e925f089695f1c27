package africa.roam.horizontal.utils;

public class NumberUtils {

    private NumberUtils() { }

    /**
     * e.g. (7, 2) gives "07"; a number already as wide is unchanged.
     */
    public static String prependZero(int value, int width) {
        StringBuilder result = new StringBuilder(Integer.toString(value));
        while (result.length() < width) {
            result.insert(0, '0');
        }
        return result.toString();
    }
}
