/*
 * Password field type that adds one flag, whether a confirmation entry is included, and builds a
 * password view helper for itself.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldPasswordHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

public class FieldPassword extends Field {
    /**
     * Starts false and changes only through setIncludeConfirm.
     */
    private boolean mIncludeConfirm = false;

    @Override
    public Type getType() {
        return Type.PASSWORD;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldPasswordHelper(this, parent, editing);
    }

    public boolean isIncludeConfirm() {
        return mIncludeConfirm;
    }

    public void setIncludeConfirm(boolean includeConfirm) {
        mIncludeConfirm = includeConfirm;
    }

    @Override
    public String toString() {
        return "FieldText{" +
                "} " + super.toString();
    }
}
