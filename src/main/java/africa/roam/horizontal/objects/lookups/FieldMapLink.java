/*
 * Map link field built on the text field: fromApi creates it for the "map_link" type or the
 * "map-link" id, and it swaps in a map link view helper.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldMapLinkHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FieldMapLink extends FieldText {

  @NonNull
  @Override
  public Type getType() {
    return Type.MAP_LINK;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return new FieldMapLinkHelper(this, root, refresh);
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldMapLink{} " + super.toString();
  }
}
