/*
 * Single or multiple choice field whose default arrives as raw ids and is matched to
 * FieldSelectOption objects. setDefaultValue keeps the raw value in mDefaultValues, then gives
 * BaseSelectField the options whose is() accepts any of the ids. setOptions repeats that matching,
 * so a default set before the options arrive is resolved once they do. A linked other field
 * receives the same defaults map, and the selection listener is passed to the view helper.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.interfaces.OnSelectedListener;
import africa.roam.horizontal.ui.helpers.FieldSelectViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.util.Log;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;

public class FieldSelect extends BaseSelectField<FieldSelectOption> {
    private static final String TAG = "FieldSelect";
    private boolean mMultiple;
    private String mOtherFieldKey;
    private String mChildrenFieldKey;
    private String mChildNodeKey;
    private String mOtherFieldValue;
    private Field mOtherField;
    private Field mChildField;
    private String mGroup;
    /**
     * The saved value as given: a child's options load after it, for its parent's choice.
     */
    private Object mDefaultValues;

    public Field getChildField() {
        return mChildField;
    }

    public String getChildNodeKey() {
        return mChildNodeKey;
    }

    public String getChildrenFieldKey() {
        return mChildrenFieldKey;
    }

    public String getGroup() {
        return mGroup;
    }

    public Field getOtherField() {
        return mOtherField;
    }

    public String getOtherFieldKey() {
        return mOtherFieldKey;
    }

    public String getOtherFieldValue() {
        return mOtherFieldValue;
    }

    @Override
    public Type getType() {
        return Type.SELECT;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldSelectViewHelper(this, parent, editing, mOnSelectedListener);
    }

    @Override
    public boolean isMultiple() {
        return mMultiple;
    }

    public void setChildField(Field childField) {
        mChildField = childField;
    }

    public void setChildNodeKey(String childNodeKey) {
        mChildNodeKey = childNodeKey;
    }

    public void setChildrenFieldKey(String childrenFieldKey) {
        this.mChildrenFieldKey = childrenFieldKey;
    }

    /**
     * A null map leaves both this field and the other field unchanged.
     */
    @Override
    public void setDefault(HashMap<String, Object> options) {
        if (options != null) {
            super.setDefault(options);

            if (mOtherField != null) {
                mOtherField.setDefault(options);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDefaultValue(Object value) {
        // The raw value is stored before matching, so a later setOptions can match it again even
        // if this call fails.
        mDefaultValues = value;
        if (value != null) {
            try {
                ArrayList<String> defaultValues = new ArrayList<>();
                // Any ArrayList is cast unchecked; a non-String element only fails inside the loop
                // below, where ClassCastException is caught.
                if (value instanceof ArrayList<?>) {
                    defaultValues = (ArrayList<String>) value;
                } else {
                    defaultValues.add((String) value);
                }

                // The result follows the order of the options, not of the ids, and an id listed
                // twice adds its option twice. For example, options A, B, C with ids ["C", "A"]
                // give [A, C].
                ArrayList<FieldSelectOption> result = new ArrayList<>();
                for (FieldSelectOption option : getOptions()) {
                    for (String defaultValue : defaultValues) {
                        if (option.is(defaultValue)) {
                            result.add(option);
                        }
                    }
                }

                super.setDefaultValue(result);
            } catch (ClassCastException e) {
                Log.e(TAG, e.getMessage(), e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            // A null value clears the matched default as well as the stored raw value.
            super.setDefaultValue(null);
        }
    }

    /**
     * The saved value is matched again against the new options.
     */
    @Override
    public void setOptions(ArrayList<FieldSelectOption> options) {
        super.setOptions(options);
        if (mDefaultValues != null) {
            setDefaultValue(mDefaultValues);
        }
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public void setMultiple(boolean multiple) {
        mMultiple = multiple;
    }

    /**
     * Null until set, and getViewHelper passes whatever is current, so the listener must be set
     * before the helper is created.
     */
    private OnSelectedListener mOnSelectedListener = null;
    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public void setOtherField(Field otherField) {
        mOtherField = otherField;
    }

    public void setOtherFieldKey(String otherFieldKey) {
        mOtherFieldKey = otherFieldKey;
    }

    public void setOtherFieldValue(String otherFieldValue) {
        mOtherFieldValue = otherFieldValue;
    }

    @Override
    public String toString() {
        return "FieldSelect{" +
                "mMultiple=" + mMultiple +
                ", mOtherFieldKey='" + mOtherFieldKey + '\'' +
                ", mChildrenFieldKey='" + mChildrenFieldKey + '\'' +
                ", mChildNodeKey='" + mChildNodeKey + '\'' +
                ", mOtherFieldValue=" + mOtherFieldValue +
                ", mOtherField=" + mOtherField +
                ", mChildField=" + mChildField +
                ", mGroup='" + mGroup + '\'' +
                "} " + super.toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<FieldSelectOption> getDefaultValue() {
        // The unchecked cast relies on setDefaultValue in this class handing the base class only a
        // list or null.
        return (ArrayList<FieldSelectOption>) super.getDefaultValue();
    }
}
