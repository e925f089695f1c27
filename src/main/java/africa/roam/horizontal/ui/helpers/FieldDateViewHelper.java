/*
 * Edits a date field through a text box that opens a date picker when its wrapper is tapped. day,
 * month and year hold the chosen date, with month stored 1-based. The picker callback fills these
 * fields and writes the formatted text, and getValues returns that text. populate must run before
 * the other methods, since it binds dateInput and applies the default.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldDate;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.NumberUtils;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldDateViewHelper extends FieldView<FieldDate>
    implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
  /**
   * day, month and year start at 0, and clear sets them to -1; either way hasInput is false until
   * all three are positive.
   */
  private int day;
  private TextInputLayout dateInput;

  private int month;
  private int year;

  public FieldDateViewHelper(FieldDate field, ViewGroup parent, boolean ignoreRequired) {
    super(field, parent, ignoreRequired);
  }

  /**
   * Joins the year with the month and day, each passed to prependZero with width 2, using dashes;
   * without a complete date the result is an empty string.
   */
  private String formatDate() {
    if (hasInput()) {
      return year
          + "-"
          + NumberUtils.prependZero(month, 2)
          + "-"
          + NumberUtils.prependZero(day, 2);
    }

    return "";
  }

  private void applyDefaultDate() {
    String defaultDate = getField().getDefaultValueAsString();
    if (!TextUtils.isEmpty(defaultDate)) {
      // The default must be year, month and day separated by dashes; fewer than three parts throw
      // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
      String[] dateParts = defaultDate.split("-");

      year = Integer.parseInt(dateParts[0]);
      month = Integer.parseInt(dateParts[1]);
      day = Integer.parseInt(dateParts[2]);

      dateInput.getEditText().setText(formatDate());
    }
  }

  @Override
  public void clear() {
    day = year = month = -1;
    dateInput.getEditText().setText(null);
  }

  @Override
  protected void clearErrors() {
    clearError(dateInput);
  }

  @Override
  public ArrayList<Field.Value> getValues() {
    return getDefaultValues(formatDate());
  }

  @Override
  public boolean hasInput() {
    return year > 0 && month > 0 && day > 0;
  }

  @Override
  public boolean isValid() {
    return isValidRequired(dateInput);
  }

  @Override
  public void onClick(View view) {
    removeFocus();

    if (hasInput()) {
      // The picker takes a 0-based month, so the stored 1-based value is lowered by one; with no
      // date yet, the picker opens on its own default.
      DialogUtil.dateDialog(getContext(), year, month - 1, day, this).show();
    } else {
      DialogUtil.dateDialog(getContext(), this).show();
    }
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    this.year = year;
    // The picker reports January as 0, so a picked month of 0 is stored as 1, and onClick
    // subtracts it back.
    this.month = month + 1; // Need to add one because January is 0
    this.day = day;

    dateInput.getEditText().setText(formatDate());
  }

  @Override
  public boolean requiresActivity() {
    return true;
  }

  @Override
  public boolean requiresFragmentManager() {
    return true;
  }

  @Override
  public void populate() {
    LinearLayout wrapper = findViewById(R.id.layout_wrapper);
    dateInput = findViewById(R.id.input_date);

    wrapper.setOnClickListener(this);
    dateInput.setHint(getLabel());

    applyDefaultDate();
  }

  @Override
  public void setError(String error) {
    showError(dateInput, error);
  }

  @Override
  public int getViewResId() {
    return R.layout.field_date;
  }
}
