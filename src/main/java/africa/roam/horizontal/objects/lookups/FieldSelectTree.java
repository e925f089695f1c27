/*
 * Select field over a tree of FieldSelectTreeOption nodes, where a default id is resolved by
 * searching every root option depth-first. setDefault stores the matching node as the default and
 * also marks the path from its root down to that node as selected. clone deep-copies the options,
 * so each clone keeps its own selection marks. mHideAllItem is passed to the view helper and is
 * cleared only by showAllItem.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldSelectTreeViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public class FieldSelectTree extends BaseSelectField<FieldSelectTreeOption> implements Cloneable {
    private static final String TAG = "FieldSelectTree";
    private boolean mHideAllItem = true;

    /**
     * Roots are searched in order and the first match wins; the result is null when no node
     * anywhere has the id.
     */
    public FieldSelectTreeOption getOptionById(String id) {
        FieldSelectTreeOption result = null;

        for (FieldSelectTreeOption option : getOptions()) {
            result = option.getById(id);

            if (result != null) {
                break;
            }
        }

        return result;
    }

    @Override
    public String getTitleForOption(String id) {
        FieldSelectTreeOption option = getOptionById(id);
        // Falls back to the raw id when no node matches it.
        return option != null ? option.getDisplayTitle() : id;
    }

    @Override
    public Type getType() {
        return Type.SELECT_TREE;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldSelectTreeViewHelper(this, parent, editing, mHideAllItem);
    }

    @Override
    public void setDefault(HashMap<String, Object> options) {
        if (options != null && options.containsKey(getName())) {
            String selected = (String) options.get(getName());
            setDefaultValue(selected);

            // Every root clears its own marks, so only the branch holding the id stays selected;
            // an empty id leaves earlier marks in place.
            if (!TextUtils.isEmpty(selected)) {
                for (FieldSelectTreeOption option : getOptions()) {
                    option.setSelected(selected);
                }
            }
        }
    }

    @Override
    public void setDefaultValue(Object value) {
        // A null value or an unknown id leaves the previous default unchanged.
        if (value != null) {
            try {
                FieldSelectTreeOption option = getOptionById((String) value);
                if (option != null) {
                    super.setDefaultValue(option);
                }
            } catch (ClassCastException e) {
                Log.e(TAG, e.getMessage(), e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void showAllItem() {
        mHideAllItem = false;
    }

    @Override
    public String toString() {
        return "FieldSelectTree{" +
                "} " + super.toString();
    }

    @Override
    public FieldSelectTreeOption getDefaultValue() {
        return (FieldSelectTreeOption) super.getDefaultValue();
    }

    @Override
    public FieldSelectTree clone() throws CloneNotSupportedException {
        FieldSelectTree tree = (FieldSelectTree) super.clone();
        // Each copy marks its own selection (FieldUtils hands out copies of one location tree).
        tree.setOptions(FieldSelectTreeOption.copy(getOptions()));
        return tree;
    }
}
