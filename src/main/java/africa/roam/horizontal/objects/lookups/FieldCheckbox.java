/*
 * Checkbox field that reports CHECKBOX, builds a checkbox view helper and reads its default back
 * as a Boolean.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldCheckboxViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FieldCheckbox extends Field {

  private static final String TAG = "FieldCheckbox";

  @NonNull
  @Override
  public Type getType() {
    return Type.CHECKBOX;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return new FieldCheckboxViewHelper(this, root, refresh);
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldCheckbox{} " + super.toString();
  }

  /**
   * Only a String default is parsed: "true" in any letter case gives true, and anything else,
   * including no default, gives false. A default of another type fails the cast, is logged and
   * also gives false.
   */
  @Override
  public Boolean getDefaultValue() {
    try {
      return Boolean.parseBoolean((String) super.getDefaultValue());
    } catch (RuntimeException e) {
      Log.e(TAG, e.getMessage(), e);
      return false;
    }
  }
}
