/*
 * String helpers that capitalise words, join strings with a separator and trim it off the ends,
 * and test whether any argument holds non-blank text.
 */
package africa.roam.horizontal.utils;

import android.text.TextUtils;

public class StringUtils {

    private StringUtils() { }

    /**
     * Splits on single spaces and rejoins with single spaces, so "nairobi west" becomes "Nairobi
     * West". A doubled space gives an empty piece, which survives as a doubled space.
     */
    public static String capitalizeAllFirstLetter(String string) {
        if (string == null || string.length() == 0) { return string; }
        String array[] = string.split(" ");
        string = "";
        for (String a : array) {
            string = string + capitalizeFirstLetter(a).trim() + " ";
        }

        return string.trim();

    }

    public static String capitalizeFirstLetter(String string) {
        return string == null || string.length() == 0 ? string : string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    /**
     * A single argument comes back untrimmed. Otherwise each piece is trimmed and followed by the
     * separator, and one separator is cut from each end: (", ", "a", "b") gives "a, b, ", which
     * becomes "a, b".
     */
    public static String concat(String separator, String... strings) {

        String result = "";

        if (strings == null || strings.length <= 0) { return result; }
        if (strings.length == 1) { return strings[0]; }

        for (String string : strings) {
            result += string.trim() + separator;
        }

        return trim(result, separator);

    }

    /**
     * Returns true at the first argument that is non-blank after trimming; null or no arguments
     * give false.
     */
    public static boolean hasData(String... strings) {

        boolean hasData = false;

        if (strings == null || strings.length <= 0) { return hasData; }

        for (String string : strings) {
            if (!TextUtils.isEmpty(string.trim())) {
                hasData = true;
                break;
            }
        }

        return hasData;

    }

    /**
     * Removes at most one separator from each end, then trims whitespace.
     */
    public static String trim(String string, String separator) {
        string = string.startsWith(separator)
                ? string.substring(separator.length()) : string;
        string = string.endsWith(separator)
                ? string.substring(0, string.length() - separator.length()) : string;

        return string.trim();
    }
    
}
