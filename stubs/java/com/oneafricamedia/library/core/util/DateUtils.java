// Stand-in for com.oneafricamedia.library.core.util.DateUtils (the maker's library, not served).
package com.oneafricamedia.library.core.util;

import java.util.Date;

public class DateUtils {

    /**
     * The time from the date until now in words, such as "5 minutes ago" or "yesterday".
     */
    public static String formatDateAsPast(Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(),
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
