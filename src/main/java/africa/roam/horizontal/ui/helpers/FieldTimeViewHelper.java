/*
 * Time-of-day field holding hour and minute as ints, with -1 in both meaning no value. Tapping the
 * wrapper opens a time picker seeded with the current values; onTimeSet stores the choice, and
 * refreshText rewrites the text as hour and minute joined by a colon. populate parses a default of
 * the form "h:m" or resets to no value.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldTime;
import africa.roam.horizontal.ui.views.LinearLayoutClickable;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.NumberUtils;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldTimeViewHelper extends FieldView<FieldTime>
        implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener {

    private TextInputLayout inputLayout;
    /**
     * Both are -1 when unset, and hasInput requires both to be zero or more.
     */
    private int hour;
    private int minute;

    public FieldTimeViewHelper(FieldTime field, ViewGroup parentView, boolean ignoreRequired) {
        super(field, parentView, ignoreRequired);

    }

    private void refreshText() {
        if (hasInput()) {
            inputLayout.getEditText().setText(formatTime());
        } else {
            inputLayout.getEditText().setText(null);
        }
    }

    private String formatTime() {
        // Each part goes through NumberUtils.prependZero with width 2 before being joined with
        // ":".
        return NumberUtils.prependZero(hour, 2) + ":" + NumberUtils.prependZero(minute, 2);
    }

    private void resetTime() {
        minute = -1;
        hour = -1;
    }

    @Override
    public void clear() {
        resetTime();

        refreshText();
    }

    @Override
    protected void clearErrors() {
        clearError(inputLayout);
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        return getDefaultValues(formatTime());
    }

    @Override
    public boolean hasInput() {
        return hour >= 0 && minute >= 0;
    }

    @Override
    public boolean isValid() {
        return isValidRequired(inputLayout);
    }

    @Override
    public void onClick(View v) {
        removeFocus();

        // The picker is seeded with the stored hour and minute, which are -1 when no time is set.
        DialogUtil.time(getContext(), hour, minute, this).show();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;

        refreshText();
    }

    @Override
    public void populate() {
        LinearLayout wrapper = (LinearLayoutClickable) findViewById(R.id.layout_wrapper);
        inputLayout = (TextInputLayout) findViewById(R.id.input_time);

        wrapper.setOnClickListener(this);
        //Setup the field label
        inputLayout.setHint(getLabel());
        //Load the field's default time if it's supplied
        String defaultTime = getField().getDefaultValueAsString();

        // "14:30" gives hour 14 and minute 30; only the first two parts are used, so "14:30:00"
        // gives the same. Integer.parseInt throws NumberFormatException on a non-numeric part.
        if (!TextUtils.isEmpty(defaultTime) && defaultTime.contains(":")) {
            String[] parts = defaultTime.split(":");

            // split drops trailing empty strings, so "14:" yields one part and the time is reset.
            if (parts != null && parts.length >= 2) {
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);
            } else {
                resetTime();
            }
        } else {
            resetTime();
        }

        // Writes the parsed time, or empties the text when no usable default was found.
        refreshText();
    }

    @Override
    public void setError(String error) {
        showError(inputLayout, error);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_time;
    }

    @Override
    public boolean requiresActivity() {
        return true;
    }

    @Override
    public boolean requiresFragmentManager() {
        return false;
    }
}
