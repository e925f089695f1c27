/*
 * Single-line text field whose validation layers three checks: the base required check, an
 * optional minimum length, then the field's input type's own error check. populate attaches the
 * focus listener and label, lets the input type apply its formatting, and writes the default text
 * only when it is non-empty.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldText;
import africa.roam.horizontal.ui.views.CustomTextInputLayout;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldTextViewHelper extends FieldView<FieldText> {

    private CustomTextInputLayout inputLayout;

    /**
     * Defaults to 0, so any length passes unless the four-argument constructor sets a minimum.
     */
    private int minLength = 0;

    public FieldTextViewHelper(FieldText field, ViewGroup parentView, boolean ignoreRequired) {
        super(field, parentView, ignoreRequired);
    }

    public FieldTextViewHelper(FieldText field, ViewGroup parentView, boolean ignoreRequired, int minLength) {
        super(field, parentView, ignoreRequired);

        this.minLength = minLength;
    }

    @Override
    public void clear() {
        inputLayout.getEditText().setText(null);
    }

    @Override
    protected void clearErrors() {
        clearError(inputLayout);
    }

    @Override
    public void disable() {
        // Disables the layout only; unlike the select helper, no flag is kept.
        inputLayout.setEnabled(false);
        inputLayout.setFocusable(false);
    }

    public String getValueString() {
        return inputLayout.getEditText().getText().toString();
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        return getDefaultValues(getValueString());
    }

    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(inputLayout.getEditText().getText().toString());
    }

    @Override
    public boolean isValid() {
        // Each later check runs only if the earlier ones passed, so at most one error is shown.
        boolean valid = isValidRequired(inputLayout);

        if (getField().getInputType() != null && valid) {
            int resId = getField().getInputType().getErrorResId(inputLayout);
            // A resource id of 0 means the input type found no error.
            if (resId != 0) {
                showError(inputLayout, resId);
                valid = false;
            }
        }

        return valid;
    }

    @Override
    protected boolean isValidRequired(TextInputLayout textInputLayout) {
        boolean valid = super.isValidRequired(textInputLayout);

        if (valid) {
            // With minLength 3, "ab" fails and the error message is formatted with "3".
            valid = textInputLayout.getEditText().getText().length() >= minLength;

            if (!valid) {
                showError(textInputLayout, R.string.error_minimum_length, Integer.toString(minLength));
            }
        }

        return valid;
    }

    @Override
    public void populate() {
        FieldText field = getField();

        inputLayout = (CustomTextInputLayout) findViewById(R.id.input_text);
        //Register for change focus events
        inputLayout.getEditText().setOnFocusChangeListener(this);
        //Change the label
        setupInput(inputLayout);
        //Check for any formatting options to launch
        if (field.getInputType() != null) {
            field.getInputType().format(inputLayout);
        }

        // An empty default leaves the input as the formatting step left it.
        if (!TextUtils.isEmpty(getField().getDefaultValueAsString())) {
            inputLayout.getEditText().setText(field.getDefaultValueAsString());
        }
    }

    @Override
    public void setError(String error) {
        showError(inputLayout, error);
    }

    /**
     * Public so callers can put an arbitrary error resource on this field's input.
     */
    public void showError(int resId) {
        super.showError(inputLayout, resId);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_text;
    }

    @Override
    public boolean requiresFragmentManager() {
        return false;
    }
}
