/*
 * Shows a year range as a text input that opens NumberRangePickerDialog when its wrapper layout is
 * tapped. The dialog's listener callbacks store the chosen minimum and maximum and write them as
 * formatted text into the input. getValues turns a complete selection into two values, one under
 * the min id and one under the max id.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldYearRange;
import africa.roam.horizontal.ui.dialog.NumberRangePickerDialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldYearRangeViewHelper extends FieldView<FieldYearRange> implements NumberRangePickerDialog.Listener,
        View.OnClickListener {

    private TextInputLayout rangeInput;
    /**
     * -1 marks no selection for both bounds.
     */
    private int selectedMax = -1;
    private int selectedMin = -1;

    public FieldYearRangeViewHelper(FieldYearRange field, ViewGroup viewGroup, boolean ignoreRequired) {
        super(field, viewGroup, ignoreRequired);
    }
    
    @Override
    public void clear() {
        rangeInput.getEditText().setText(null);
        selectedMax = -1;
        selectedMin = -1;
    }
    
    @Override
    protected void clearErrors() {
        clearError(rangeInput);
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        ArrayList<Field.Value> values = new ArrayList<>();
        // Both bounds must be chosen; otherwise the list is empty and the form submits nothing for
        // this field.
        if (selectedMax != -1 && selectedMin != -1) {
            Field.Value minValue = new Field.Value();
            minValue.setKey(getField().getMinId());
            minValue.setType(getField().getType());
            minValue.setValue(selectedMin);
            values.add(minValue);
            Field.Value maxValue = new Field.Value();
            maxValue.setKey(getField().getMaxId());
            maxValue.setType(getField().getType());
            maxValue.setValue(selectedMax);
            values.add(maxValue);
        }
        return values;
    }

    @Override
    public int getViewResId() {
        return R.layout.field_year_range;
    }

    @Override
    public boolean hasInput() {
        // Reads the displayed text, not the stored bounds.
        return !TextUtils.isEmpty(rangeInput.getEditText().getText().toString());
    }

    @Override
    public boolean isValid() {
        // Only the required-field text check applies; the bounds themselves are not compared.
        return isValidRequired(rangeInput);
    }

    @Override
    public void onClick(View view) {
        // Focus leaves the input before the dialog opens. Any error is cleared once the dialog is
        // shown.
        removeFocus();
        showRangePicker();
        clearErrors();
    }

    @Override
    public void onValuesClear() {
        selectedMax = -1;
        selectedMin = -1;
        rangeInput.getEditText().setText(null);
    }

    @Override
    public void onValuesSet(int min, int max) {
        selectedMin = min;
        selectedMax = max;
        rangeInput.getEditText().setText(getContext().getString(R.string.text_year_range_selected,
                Integer.toString(selectedMin), Integer.toString(selectedMax)));
    }

    @Override
    public void populate() {
        FieldYearRange field = getField();
        rangeInput = (TextInputLayout) findViewById(R.id.input_year_range);
        rangeInput.setHint(getLabel());

        LinearLayout clickableLayout = (LinearLayout) findViewById(R.id.layout_wrapper);
        clickableLayout.setOnClickListener(this);

        if (field.hasDefaults()) {
            double defaultMin = field.getDefaultMin();
            double defaultMax = field.getDefaultMax();

            // Both defaults must be positive to be shown; the casts truncate, so 12.9 becomes 12.
            if (defaultMin > 0 && defaultMax > 0) {
                onValuesSet((int) defaultMin, (int) defaultMax);
            }
        }
    }

    @Override
    public boolean requiresFragmentManager() {
        // showRangePicker needs getFragmentManager, which the handler supplies only when this
        // returns true.
        return true;
    }

    @Override
    public void setError(String message) {
        showError(rangeInput, message);
    }

    private void showRangePicker() {
        FieldYearRange field = getField();
        NumberRangePickerDialog dialog = new NumberRangePickerDialog();
        dialog.setMin(field.getMin());
        dialog.setMax(field.getMax());
        // The current selection, or -1 when nothing is chosen, is passed so the dialog can reopen
        // on it.
        dialog.setSelectedMin(selectedMin);
        dialog.setSelectedMax(selectedMax);
        dialog.setTitle(field.getLabel());
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "tag_dialog");
    }

}
