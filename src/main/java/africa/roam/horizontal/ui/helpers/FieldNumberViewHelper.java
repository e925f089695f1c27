/*
 * Shows one numeric input for a single-number field, checks it against the field's min and max
 * bounds, and hands on its raw text as the field's value. populate must run first to look up the
 * input and fill its default. isValid parses the text, keeps the parsed number in value, and shows
 * or hides the error on that same input.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumber;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class FieldNumberViewHelper extends FieldNumberViewHelperBase<FieldNumber> {

    private TextInputLayout input;

    /**
     * -1 means nothing has been parsed yet. isValid overwrites it and clear resets it.
     */
    private double value = -1;

    public FieldNumberViewHelper(FieldNumber field, ViewGroup parent, boolean isForSearch) {
        super(field, parent, isForSearch);
    }

    @Override
    public void clear() {
        value = -1;
        input.getEditText().setText(null);
    }

    @Override
    protected void clearErrors() {
        clearError(input);
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        // The raw text is sent rather than the parsed number, so what the user typed passes
        // through unchanged.
        return getDefaultValues(getValueString(input));
    }

    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(input.getEditText().getText().toString());
    }

    @Override
    public boolean isValid() {
        boolean valid = isValidRequired(input);

        if (valid) {
            // The result starts at false, so a parse failure or an out-of-bounds value both end as
            // invalid.
            valid = false;
            int errorString = R.string.error_input_generic;
            String[] errorParams = null;

            try {
                value = getValue(input);
                long min = getField().getMin();
                long max = getField().getMax();

                // Zero skips the bounds check, and empty text reads as 0 too. For example, with
                // min 1 and max 100, both empty and 0 pass, while 150 fails and shows the range
                // message with "1" and "100".
                if (Double.compare(value, 0) != 0 && (value < min || value > max)) {
                    errorString = R.string.error_field_number_range;
                    errorParams = new String[]{Long.toString(min), Long.toString(max)};
                } else {
                    valid = true;
                }
            } catch (NumberFormatException e) {
                // Unparseable text is recorded with Crashlytics and falls through to the generic
                // error.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            if (valid) {
                hideError(input);
            } else {
                showError(input, errorString, errorParams);
            }
        }

        return valid;
    }

    @Override
    public void populate() {
        // Populate views
        input = (TextInputLayout) findViewById(R.id.input_text);

        // Populate data
        populateInput(input, getField().getDefaultValue());
        input.setHint(getLabel());
    }

    @Override
    public void setError(String errorMessage) {
        showError(input, errorMessage);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_number;
    }
}
