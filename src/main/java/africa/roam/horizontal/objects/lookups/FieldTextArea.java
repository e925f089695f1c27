/*
 * Multi-line text field type with one maximum, read through getMax, that builds a text area view
 * helper for itself.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldTextAreaViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

public class FieldTextArea extends Field {
    /**
     * Starts at -1 and keeps that value until setMax is called.
     */
    private int mMax = -1;

    public int getMax() {
        return mMax;
    }

    @Override
    public Type getType() {
        return Type.TEXTAREA;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldTextAreaViewHelper(this, parent, editing);
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    @Override
    public String toString() {
        return "FieldTextArea{" +
                "mMax=" + mMax +
                "} " + super.toString();
    }
}
