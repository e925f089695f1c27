/*
 * Binds a boolean field to a single CheckBox. populate sets the label and the default state,
 * getValues reports whether the box is checked, and any toggle after populate counts as input.
 * Validation and error display do nothing, so the field is always valid.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldCheckbox;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

public class FieldCheckboxViewHelper extends FieldView<FieldCheckbox>
    implements CompoundButton.OnCheckedChangeListener {

  private CheckBox checkBox;
  /**
   * Set true by the first toggle and never reset, so flipping the box and back again still counts
   * as input.
   */
  private boolean inputChanged = false;

  public FieldCheckboxViewHelper(FieldCheckbox field, ViewGroup parent, boolean ignoreRequired) {
    super(field, parent, ignoreRequired);
  }

  @Override
  public void clear() {
    // checkBox is null before populate; unchecking a checked box here fires onCheckedChanged,
    // which marks the field as having input.
    if (checkBox != null) {
      checkBox.setChecked(false);
    }
  }

  @Override
  protected void clearErrors() {
    // No specific requirements here
  }

  @Override
  public int getViewResId() {
    return R.layout.field_checkbox;
  }

  @Override
  public ArrayList<Field.Value> getValues() {
    // Needs populate to have run first, since checkBox is bound there.
    return getDefaultValues(checkBox.isChecked());
  }

  @Override
  public boolean hasInput() {
    return inputChanged;
  }

  @Override
  public boolean isValid() {
    return true; // No specific validation for checkbox
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    inputChanged = true;
  }

  @Override
  public boolean requiresFragmentManager() {
    return false;
  }

  @Override
  public void populate() {
    checkBox = findViewById(R.id.checkbox_main);
    checkBox.setText(getLabel());
    // The default is applied before the listener is attached, so it doesn't mark the field as
    // having input.
    checkBox.setChecked(getField().getDefaultValue());
    checkBox.setOnCheckedChangeListener(this);
  }

  @Override
  public void setError(String error) {
    // No errors
  }
}
