/*
 * Date field that differs from the base only in reporting DATE and supplying a date view helper;
 * fromApi builds it for the "date" type and copies the shared attributes into it.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldDateViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FieldDate extends Field {

  @NonNull
  @Override
  public Type getType() {
    return Type.DATE;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return new FieldDateViewHelper(this, root, refresh);
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldDate{} " + super.toString();
  }
}
