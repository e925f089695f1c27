/*
 * Shared base for the numeric field helpers. It adds the unit title to the label, parses input
 * text to numbers, and sets up each numeric input's keyboard type and default text. Subclasses
 * supply the real values, validation, view lookup and layout, since the versions here return null,
 * false, nothing and 0.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumber;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public abstract class FieldNumberViewHelperBase<T extends FieldNumber> extends FieldView<T> {

    public FieldNumberViewHelperBase(T field, ViewGroup parent, boolean isForSearch) {
        super(field, parent, isForSearch);
    }

    @Override
    protected String getLabel() {
        if (getField().getUnit() == null) {
            return super.getLabel();
        }

        // With a label "Size" and a unit titled "m2", this gives "Size (m2)".
        return super.getLabel() + " (" + getField().getUnit().getTitle() + ")";
    }

    protected Double getValue(TextInputLayout input) {
        try {
            final String value = input.getEditText().getText().toString();
            // Empty text reads as 0 rather than failing, so callers cannot tell empty from an
            // entered 0 by the returned number alone.
            return !TextUtils.isEmpty(value) ? Double.parseDouble(value) : 0d;
        } catch (NumberFormatException e) {
            Log.e("FieldNumberViewBase", e.getMessage(), e);
            // The parse error is logged and rethrown, so each caller decides whether it means
            // invalid input or a crash.
            throw e;
        }
    }

    protected String getValueString(TextInputLayout input) {
        return input.getEditText().getText().toString();
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void populate() {
    }

    protected void populateInput(TextInputLayout input, Double value) {
        final TextInputEditText editText = (TextInputEditText) input.getEditText();
        // Focus changes are routed to this helper.
        editText.setOnFocusChangeListener(this);
        // The decimal flag lets the keyboard accept a decimal point; otherwise only whole numbers
        // are offered.
        editText.setInputType(getField().isDecimal() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);

        // Only positive defaults are written, so null, 0 or a negative default leaves the input
        // empty. A non-decimal field drops the fraction, so 2.7 shows as "2".
        if (value != null && value > 0) {
            final String stringValue = getField().isDecimal() ? Double.toString((value)): Integer.toString(value.intValue());
            editText.setText(stringValue);
        }
    }

    @Override
    public boolean requiresFragmentManager() {
        return false;
    }

    @Override
    public int getViewResId() {
        return 0;
    }
}
