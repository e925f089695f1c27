/*
 * Time field whose default can be a fixed string given to setDefault(String), which overloads
 * rather than overrides the map-taking setDefault. getDefaultValue prefers a value set in the base
 * class and falls back to that string. For example, with nothing set in the base class and "09:00"
 * set here, it returns "09:00".
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldTimeViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

public class FieldTime extends Field {
    private String mDefault;

    public String getDefault() {
        return mDefault;
    }

    @Override
    public Object getDefaultValue() {
        return super.getDefaultValue() != null ? super.getDefaultValue() : getDefault();
    }

    @Override
    public Type getType() {
        return Type.TIME;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldTimeViewHelper(this, parent, editing);
    }

    public void setDefault(String aDefault) {
        mDefault = aDefault;
    }

    @Override
    public String toString() {
        return "FieldTime{" +
                "mDefault='" + mDefault + '\'' +
                "} " + super.toString();
    }
}
