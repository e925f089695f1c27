/*
 * Abstract form layout whose subclasses supply the fields to show. setup builds a FieldViewHandler
 * over those fields with the host activity and the given lookups. Validation, value collection and
 * removal of empty fields are then delegated to that handler. setup or setFieldHandler must run
 * before getValues or removeEmpty, because the handler field starts as null.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.horizontal.utils.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseForm extends LinearLayout {

    private FieldViewHandler fieldHandler;
    private AppCompatActivity activity;

    public BaseForm(Context context) {
        super(context);
    }

    public BaseForm(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseForm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Force fields to be editable and optional
     * @param fields fields to enable
     * @return modified fields, without null entries
     */
    public ArrayList<Field> enableFields(ArrayList<Field> fields) {
        ArrayList<Field> fieldsFixed = new ArrayList<>();
        // The given Field objects are changed in place, and the returned list refers to those same
        // objects.
        for(Field field : fields) {
            if(field != null) {
                field.setEditable(true);
                field.setRequired(false);
                fieldsFixed.add(field);
            }
        }
        return fieldsFixed;
    }

    public AppCompatActivity getActivity() {
        // The activity is resolved from the context on first use and cached for later calls.
        if(activity == null) {
            activity = ViewUtils.getActivity(getContext());
        }
        return activity;
    }

    /**
     * Returns the cached field without resolving it, so this is null until getActivity has run
     * once.
     */
    public AppCompatActivity getAppCompatActivity() {
        return activity;
    }

    public FieldViewHandler getFieldHandler() {
        return fieldHandler;
    }

    public HashMap<String, String> getValues() {

        // When the handler reports the fields as invalid, the method returns null rather than a
        // partial map, so callers must check for null.
        if(fieldHandler.isValid()) {
            HashMap<String, String> params = new HashMap<>();
            for(Field.Value value : fieldHandler.getValues()) {
                // Each value is stored as its toString form. If two values share a key, the later
                // one replaces the earlier in the map.
                params.put(value.getKey(), value.getValue().toString());
            }
            return params;
        }

        return null;
    }

    /**
     * Get the fields shown in this form
     * @return fields to edit
     */
    public abstract ArrayList<Field> getFields();

    public void removeEmpty() {
        fieldHandler.removeEmpty();
    }

    public void setFieldHandler(FieldViewHandler fieldHandler) {
        this.fieldHandler = fieldHandler;
    }

    public void setup(HashMap<String, Object> lookups) {
        // Replaces any handler set before. getFields is called anew on every setup.
        fieldHandler = new FieldViewHandler(this, getFields(), getActivity(), null, lookups);
    }

    public interface Listener extends FieldMobileNumberInterface {

    }
}
