/*
 * Multiline free-text field. populate looks up the text input, sets the label, focus listener and
 * default text, and when the field's max is positive, caps input with a length filter and shows a
 * character counter at that limit. Value, input check and validation all read the EditText, so
 * populate must run first.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldTextArea;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldTextAreaViewHelper extends FieldView<FieldTextArea> {

    private TextInputLayout inputLayout;

    public FieldTextAreaViewHelper(FieldTextArea field, ViewGroup parentView, boolean ignoreRequired) {
        super(field, parentView, ignoreRequired);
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
    public ArrayList<Field.Value> getValues() {
        // Submits the raw text, which may be empty.
        return getDefaultValues(inputLayout.getEditText().getText().toString());
    }

    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(inputLayout.getEditText().getText().toString());
    }

    @Override
    public boolean isValid() {
        // Only the base required check applies; the length cap is enforced while typing, not here.
        return isValidRequired(inputLayout);
    }

    @Override
    public void populate() {
        inputLayout = (TextInputLayout) findViewById(R.id.input_text_area);
        //Change the label
        inputLayout.setHint(getLabel());
        //Register for change focus events
        inputLayout.getEditText().setOnFocusChangeListener(this);

        inputLayout.getEditText().setText(getField().getDefaultValueAsString());
        //Setup the text area to have a maximum number of characters
        int max = getField().getMax();
        // A max of zero or less means no limit; with max 500, typing stops at 500 characters and
        // the counter tracks against 500.
        if (max > 0) {
            inputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
            //Since it has a max character length, show the counter
            inputLayout.setCounterMaxLength(max);
            inputLayout.setCounterEnabled(true);
        }
    }

    @Override
    public void setError(String error) {
        showError(inputLayout, error);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_text_area;
    }

    @Override
    public boolean requiresFragmentManager() {
        return false;
    }
}
