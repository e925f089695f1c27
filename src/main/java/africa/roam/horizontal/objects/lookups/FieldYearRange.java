/*
 * Reuses the number range field, including its "[min]" and "[max]" default keys, but reports the
 * year range type and builds a year range view helper.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldView;
import africa.roam.horizontal.ui.helpers.FieldYearRangeViewHelper;

import android.view.ViewGroup;

public class FieldYearRange extends FieldNumberRange {
    @Override
    public Type getType() {
        return Type.YEAR_RANGE;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldYearRangeViewHelper(this, parent, editing);
    }
}
