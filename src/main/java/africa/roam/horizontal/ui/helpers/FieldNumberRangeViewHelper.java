/*
 * Shows a pair of numeric inputs, a minimum and a maximum, for one range field and turns them into
 * two keyed values. populate must run first, because it looks up both inputs that clear, hasInput,
 * getValues and isValid read afterwards. It also fills the default min and max and builds each
 * hint from the unit-aware label. isValid runs the required rule on min and then on max, then
 * checks that a non-empty max is not below min.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumberRange;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldNumberRangeViewHelper extends FieldNumberViewHelperBase<FieldNumberRange> {

    private TextInputLayout maxInput;
    private TextInputLayout minInput;

    public FieldNumberRangeViewHelper(FieldNumberRange field, ViewGroup parent, boolean isForSearch) {
        super(field, parent, isForSearch);
    }

    @Override
    public void clear() {
        maxInput.getEditText().setText(null);
        minInput.getEditText().setText(null);
    }

    @Override
    protected void clearErrors() {
        clearError(minInput);
        clearError(maxInput);
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        final ArrayList<Field.Value> values = new ArrayList<>();

        // getValue turns empty text into 0 and throws NumberFormatException on text that is no
        // number. This method does not catch that, so a bad entry escapes to the caller.
        final Field.Value minValue = new Field.Value();
        minValue.setKey(getField().getMinId());
        minValue.setType(getField().getType());
        minValue.setValue(getValue(minInput));
        values.add(minValue);

        final Field.Value maxValue = new Field.Value();
        maxValue.setKey(getField().getMaxId());
        maxValue.setType(getField().getType());
        maxValue.setValue(getValue(maxInput));
        values.add(maxValue);

        // The list always holds exactly two entries, min first and max second, even when both
        // inputs are empty.
        return values;
    }

    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(maxInput.getEditText().getText().toString()) ||
                !TextUtils.isEmpty(minInput.getEditText().getText().toString());
    }

    @Override
    public boolean isValid() {
        boolean valid = isValidRequired(minInput);
        // Stays generic unless max is below min. For example, min 10 and max 4 switches it to the
        // max-bigger-than-min message.
        int errorString = R.string.error_input_generic;

        if (valid) {
            valid = isValidRequired(maxInput);

            // Empty text reads as 0, so an empty max is left out of the comparison with min (for
            // example min 5, max empty passes here). Text that is no number fails.
            try {
                double min = getValue(minInput);
                if (!TextUtils.isEmpty(maxInput.getEditText().getText().toString())
                        && getValue(maxInput) < min) {
                    valid = false;
                    errorString = R.string.error_input_max_bigger_then_min;
                }
            } catch (NumberFormatException e) {
                valid = false;
            }
        }

        // Every failure is shown on maxInput, including a failed required check on minInput.
        if (!valid) {
            showError(maxInput, errorString);
        } else {
            clearErrors();
        }

        return valid;
    }

    @Override
    public void populate() {
        // Populate views
        minInput = (TextInputLayout) findViewById(R.id.input_min);
        maxInput = (TextInputLayout) findViewById(R.id.input_max);

        // Populate data
        populateInput(minInput, getField().getDefaultMin());
        populateInput(maxInput, getField().getDefaultMax());

        maxInput.setHint(getContext().getString(R.string.title_max) + " " + getLabel());
        minInput.setHint(getContext().getString(R.string.title_min) + " " + getLabel());
    }

    /**
     * Errors from outside go to minInput, while isValid puts its own errors on maxInput.
     */
    @Override
    public void setError(String errorMessage) {
        minInput.setError(errorMessage);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_number_input_range;
    }
}
