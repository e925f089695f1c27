/*
 * Converts between epoch times, Date objects and strings, adding app formats to the library
 * DateUtils it extends. Each call builds a new SimpleDateFormat with the default locale and time
 * zone. Parsing returns null for empty input or a parse failure instead of throwing.
 */
package africa.roam.horizontal.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils extends com.oneafricamedia.library.core.util.DateUtils {

    /**
     * "yyy" is not two letters, so SimpleDateFormat prints the full year rather than two digits.
     */
    public static final String DATE_FORMAT_WORDS = "d MMMM yyy";

    public static final String DATE_FORMAT_SERVER_SHORT = "yyyy-MM-dd";

    public static Date format(long time, boolean isSeconds) {
        if (isSeconds) {
            // Date expects milliseconds, so seconds are scaled, e.g. 1500 becomes 1500000.
            time *= 1000;
        }
        return new Date(time);
    }

    public static String formatLong(Date date) {
        String format = "dd-MM-yyy HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public static Date getCurrent() {
        return Calendar.getInstance().getTime();
    }

    public static Date format(String date) {
        // Single-letter H, m and s accept one or two digits when parsing, so "7:5:3" and
        // "07:05:03" both read.
        return format(date, "yyyy-MM-dd H:m:s");
    }

    public static Date format(String date, String format) {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            try {
                return simpleDateFormat.parse(date);
            } catch (ParseException e) {
                Log.e("DateUtils", e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    public static String format(Date date) {
        return format(date, "dd-MM-yyy");
    }

    public static String format(Date date, String newFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newFormat);
        return simpleDateFormat.format(date);
    }

}
