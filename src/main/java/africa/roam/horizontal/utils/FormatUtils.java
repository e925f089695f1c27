/*
 * Formats a float as currency by filling the currency code and amount into one format string
 * resource.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.R;

import android.content.Context;

public class FormatUtils {

    private FormatUtils() { }

    public static String currency(Context context, float amount) {
        return context.getString(R.string.format_currency, context.getString(R.string.text_currency_code), amount);
    }
    
}
