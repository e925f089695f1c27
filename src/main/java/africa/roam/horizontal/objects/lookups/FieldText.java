/*
 * Plain text field that carries an input type and a minimum length. The text view helper receives
 * the field itself and the minimum length, and the input type is available through getInputType.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.enums.InputType;
import africa.roam.horizontal.ui.helpers.FieldTextViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

public class FieldText extends Field {
    private InputType mInputType;
    /**
     * Stays 0 until setMinimumLength is called.
     */
    private int mMinimumLength;

    public InputType getInputType() {
        return mInputType;
    }

    @Override
    public Type getType() {
        return Type.TEXT;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldTextViewHelper(this, parent, editing, mMinimumLength);
    }

    public void setInputType(InputType inputType) {
        mInputType = inputType;
    }

    public void setMinimumLength(int minimumLength) {
        mMinimumLength = minimumLength;
    }

    @Override
    public String toString() {
        return "FieldText{" +
                "mInputType=" + mInputType +
                ", mMinimumLength=" + mMinimumLength +
                "} " + super.toString();
    }
}
