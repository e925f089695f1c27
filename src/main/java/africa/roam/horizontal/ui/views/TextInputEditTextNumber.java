/*
 * An EditText for money-style number entry that rewrites its own text after every change into a
 * fixed number of decimal places, with an optional prefix and suffix around it. Every constructor
 * installs NumberFormatWatcher, which strips everything but digits and puts the decimal point back
 * in, so typed digits shift in from the right. setPrefix, setSuffix and setNumberDecimals take
 * effect on the next formatting pass. getValue strips the same spaced prefix and suffix to parse
 * the number back. Focus changes seed a zero or blank the field.
 */
package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class TextInputEditTextNumber extends TextInputEditText
{
    private int decimalPlaces;
    private String prefixText;
    /**
     * These hold the prefix and suffix as they appear in the field, with their separating space,
     * and they are what formatting and parsing use.
     */
    private String prefixWithSpace;
    private String suffixText;
    private String suffixWithSpace;

    public TextInputEditTextNumber(@NonNull Context context)
    {
        super(context);
        initDefaults();
    }

    public TextInputEditTextNumber(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initDefaults();
    }

    public TextInputEditTextNumber(Context context, AttributeSet attrs, int defStyleAttr)
    {

        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public int getNumberDecimals()
    {
        return decimalPlaces;
    }

    public String getPrefix()
    {
        return prefixText;
    }

    public String getSuffix()
    {
        return suffixText;
    }

    public Double getValue()
    {
        Double value = 0D;
        try
        {
            // For example, with prefix "R" and suffix "kg", "R 1.50 kg" loses "R " and " kg" and
            // parses to 1.5; text that still fails to parse is logged and 0 is returned.
            value = Double.parseDouble(getText().toString().replace(prefixWithSpace, "").replace(suffixWithSpace, "").trim());
        }
        catch (NumberFormatException e)
        {
            Log.e("TextInputEditTextPrefix", e.getMessage(), e);
        }
        return value;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);


        // Gaining focus on an empty field that has a prefix or suffix puts "0" in it, which the
        // watcher formats to something like "R 0.00". When the field isn't a focused empty one, a
        // value that reads as zero blanks it, for example on losing focus with "R 0.00".
        if (focused && TextUtils.isEmpty(getText()))
        {
            if (!TextUtils.isEmpty(suffixWithSpace) || !TextUtils.isEmpty(prefixWithSpace))
                setText("0");
        }
        else if (getValue() == 0D)
            setText(null);
    }

    public void setNumberDecimals(int numberDecimals)
    {
        decimalPlaces = numberDecimals;
    }

    public void setPrefix(String prefix)
    {
        prefixText = prefix;

        prefixWithSpace = prefix + " ";
    }

    public void setSuffix(String suffix)
    {
        suffixText = suffix;

        suffixWithSpace = " " + suffix;
    }

    private void initDefaults()
    {
        addTextChangedListener(new NumberFormatWatcher());
        prefixText = "";
        suffixText = "";
        prefixWithSpace = "";
        suffixWithSpace = "";
        decimalPlaces = 0;
    }

    private void moveCursorBeforeSuffix()
    {
        // Keeps the cursor just before " kg" so that further typing lands among the digits; with
        // no suffix the cursor is left alone.
        if (!TextUtils.isEmpty(suffixWithSpace))
            setSelection(length() - suffixWithSpace.length());
    }

    private class NumberFormatWatcher implements TextWatcher
    {
        /**
         * Guards against re-entry: s.replace and s.clear below fire afterTextChanged again, and
         * the flag makes those nested calls do nothing.
         */
        private boolean formatting = false;

        /**
         * With two decimals, prefix "R" and suffix "kg", the pattern is 'R '0.00' kg', where the
         * quotes make the prefix and suffix literal text. US symbols keep '.' as the separator,
         * which afterTextChanged searches for.
         */
        private NumberFormat buildFormat()
        {
            String pattern = "";
            if (decimalPlaces > 0)
            {
                pattern += "0.";
                for (int i = 0; i < decimalPlaces; i++)
                    pattern += "0";
            }
            else
            {
                pattern += "##";
            }

            if (!TextUtils.isEmpty(prefixWithSpace))
                pattern = "'" + prefixWithSpace + "'" + pattern;

            if (!TextUtils.isEmpty(suffixWithSpace))
                pattern = pattern + "'" + suffixWithSpace + "'";

            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            // nothing to do
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // nothing to do
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            if (!formatting)
            {
                formatting = true;

                String workingString = s.toString();

                // An existing decimal point is honoured only while the field is unfocused, as with
                // text set from code. The fraction is dropped for zero places or padded with
                // zeros, so "5.1" with two places becomes "5.10" and ends as 5.10 instead of 0.51.
                if (workingString.contains(".") && !hasFocus())
                {
                    // Truncate or pad to the configured number of decimal places
                    if (decimalPlaces == 0)
                    {
                        int decimalIndex = workingString.indexOf(".");
                        workingString = workingString.substring(0, decimalIndex);
                    }
                    else
                    {
                        int decimalIndex = workingString.indexOf(".");
                        int decimalPlacesPresent = workingString.substring(decimalIndex + 1).length();

                        while (decimalPlacesPresent < decimalPlaces)
                        {
                            workingString += "0";
                            decimalPlacesPresent++;
                        }
                    }
                }

                // Removing every non-digit also removes the prefix, suffix and point, leaving a
                // count of the smallest unit. For example, typing 3 before the suffix of "R 1.25
                // kg" gives "1253", which becomes 12.53 and then "R 12.53 kg".
                workingString = workingString.replaceAll("\\D", "");

                NumberFormat format = buildFormat();


                try
                {
                    // An empty digit string fails to parse and falls into the catch, which empties
                    // the field.
                    double value = Double.parseDouble(workingString);

                    // Re-add the decimal
                    if (decimalPlaces > 0)
                        value = value / (Math.pow(10, decimalPlaces));

                    String formattedString = format.format(value);

                    s.replace(0, s.length(), formattedString);

                    moveCursorBeforeSuffix();
                }
                catch (NumberFormatException nfe)
                {
                    // NaN, clear it
                    s.clear();
                }

                formatting = false;
            }
        }
    }

}
