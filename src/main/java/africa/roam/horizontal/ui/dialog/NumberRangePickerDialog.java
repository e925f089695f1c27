/*
 * Lets the user pick a minimum and a maximum from one integer range using two wheels, and reports
 * them through Listener. The setters for range, initial selection, title and listener must be
 * called before the dialog is created, because onCreateDialog builds the content from those fields
 * once. Save reports the current wheel values, Clear asks the listener to clear, and onValueChange
 * keeps min no greater than max while the user scrolls.
 */
package africa.roam.horizontal.ui.dialog;

import africa.roam.horizontal.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * class for range picker dialog
 */
public class NumberRangePickerDialog extends DialogFragment implements
        NumberPicker.OnValueChangeListener, DialogInterface.OnClickListener {

    private NumberPicker minPicker;
    private NumberPicker maxPicker;
    private int minValue;
    private int maxValue;
    /**
     * -1 marks no preselection; createContentView then falls back to the range ends, unless -1
     * itself lies within the range.
     */
    private int selectedMin = -1;
    private int selectedMax = -1;
    private String title;
    private Listener listener;

    public NumberRangePickerDialog() {
    }

    /**
     * Keeps the minimum from exceeding the maximum
     *
     * @param picker  The NumberPicker associated with this listener.
     * @param oldVal  The previous value.
     * @param newVal  The new value.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both values are read fresh from the pickers, so oldVal and newVal go unused. Example:
        // with min 3 and max 5, scrolling min to 7 gives minVal 7 > 5, so the max wheel is moved
        // to 7.
        int minVal = minPicker.getValue();
        int maxVal = maxPicker.getValue();

        switch (picker.getId()) {
            case R.id.picker_min:
                if (minVal > maxVal) {
                    maxPicker.setValue(minVal);
                }
                break;

            case R.id.picker_max:
                if (maxVal < minVal) {
                    minPicker.setValue(maxVal);
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setView(createContentView())
               .setTitle(title)
               .setNegativeButton(R.string.button_clear, this)
               .setPositiveButton(R.string.button_save, this)
               .setCancelable(true);
        // The dialog handles its own clicks; both buttons route to onClick below along with the
        // button constant.
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (listener != null) {
                    // The values come from the pickers at click time, not from
                    // selectedMin/selectedMax, which only seed the wheels.
                    listener.onValuesSet(minPicker.getValue(), maxPicker.getValue());
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (listener != null) {
                    listener.onValuesClear();
                }
                break;
        }
    }

    private View createContentView() {
        View contentView = LayoutInflater.from(getContext())
                                         .inflate(R.layout.dialog_number_picker_range, null, false);
        minPicker = contentView.findViewById(R.id.picker_min);
        maxPicker = contentView.findViewById(R.id.picker_max);
        // The range must be set on the pickers first so that the setValue calls below fall within
        // min..max.
        configurePicker(minPicker);
        configurePicker(maxPicker);
        // Example: for range 0..10, selectedMax -1 leaves the max wheel at 10, and selectedMin 4
        // puts the min wheel at 4.
        if (selectedMax <= maxValue && selectedMax >= minValue) {
            maxPicker.setValue(selectedMax);
        }
        else {
            maxPicker.setValue(maxValue);
        }

        if (selectedMin <= maxValue && selectedMin >= minValue) {
            minPicker.setValue(selectedMin);
        }
        else {
            minPicker.setValue(minValue);
        }

        return contentView;
    }

    private void configurePicker(NumberPicker picker) {
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        // Wrapping lets scrolling past maxValue continue at minValue.
        picker.setWrapSelectorWheel(true);
        picker.setOnValueChangedListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The long is narrowed with an int cast, so only values within int range keep their meaning.
     */
    public void setMax(long max) {
        maxValue = (int) max;
    }

    public void setMin(long min) {
        minValue = (int) min;
    }

    public void setSelectedMax(int selectedMax) {
        this.selectedMax = selectedMax;
    }

    public void setSelectedMin(int selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface Listener {

        void onValuesSet(int minVal, int maxVal);

        void onValuesClear();

    }
}
