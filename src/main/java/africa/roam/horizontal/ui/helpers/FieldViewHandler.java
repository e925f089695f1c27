/*
 * Builds and tracks the form field views for a list of Field definitions inside one container,
 * keyed by field id. populateFields first scans the fields to collect the keys of select "other"
 * fields, select child fields and "phone-label". Those fields are linked into their parent fields
 * instead of getting their own views. It then applies listing data defaults, adds the views and
 * disables locked fields. Form-wide operations such as validation, value collection and clearing
 * all loop over the tracked views in HashMap order, not insertion order.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldPhoneNumber;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.utils.FieldUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FieldViewHandler {

    /**
     * Because this is a HashMap, getValues and isValid visit views in no fixed order.
     */
    private HashMap<String, FieldView> fieldViews = new HashMap<>();
    private AppCompatActivity activity;
    private boolean compact;
    private ViewGroup rootGroup;
    private ListingType listingType;

    public FieldViewHandler(ViewGroup viewGroup, ArrayList<Field> fields, AppCompatActivity appCompatActivity, ListingType listingType) {
        this(viewGroup, fields, appCompatActivity, false, listingType, null);
    }

    public FieldViewHandler(ViewGroup viewGroup, ArrayList<Field> fields, AppCompatActivity appCompatActivity, ListingType listingType, HashMap<String, Object> listingData) {
        this(viewGroup, fields, appCompatActivity, false, listingType, listingData);
    }

    public FieldViewHandler(ViewGroup viewGroup, ArrayList<Field> fields, AppCompatActivity appCompatActivity, boolean compact, ListingType listingType) {
        this(viewGroup, fields, appCompatActivity, compact, listingType, null);
    }

    public FieldViewHandler(ViewGroup viewGroup, ArrayList<Field> fields, AppCompatActivity appCompatActivity, boolean compact, ListingType listingType, HashMap<String, Object> listingData) {
        this.rootGroup = viewGroup;
        this.activity = appCompatActivity;
        this.compact = compact;
        this.listingType = listingType;
        populateFields(fields, listingData);
    }

    private void addIfNotEmpty(ArrayList<String> targetArray, String value) {
        if (!TextUtils.isEmpty(value)) {
            targetArray.add(value);
        }
    }

    public void addField(Field field) {
        addField(field, false);
    }

    public void addField(Field field, boolean persistant) {

        // The field builds its own view helper for the root container, compact mode and listing
        // type.
        FieldView fieldView = field.getViewHelper(rootGroup, compact, listingType);
        // A field type without a view (a plain Field) is left out of the form.
        if (fieldView == null) {
            return;
        }
        fieldView.setPersistant(persistant);
        // The fragment manager and activity are injected only after the view is built, so they are
        // not available inside its populate.
        if(fieldView.requiresFragmentManager()) {
            fieldView.setFragmentManager(activity.getSupportFragmentManager());
        }
        if (fieldView.requiresActivity()) {
            fieldView.setActivity(activity);
        }
        if (fieldView != null) {
            fieldViews.put(field.getId(), fieldView);
        }
    }

    /**
     * Non-persistent views are detached from rootGroup and dropped. Persistent views are kept and
     * have their input cleared unless keepPersistent is true. The map is rebuilt from the kept
     * views, using each view's field id.
     */
    public void clear(boolean keepPersistent) {
        HashMap<String, FieldView> newViews = new HashMap<>();

        for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            FieldView view = entry.getValue();
            if(!view.isPersistant()) {
                view.remove(rootGroup);
            } else {
                if (!keepPersistent) {
                    view.clear();
                }

                newViews.put(view.getField().getId(), view);
            }
        }

        fieldViews = newViews;
    }

    public void disableField(String fieldId) {
        if (fieldViews.containsKey(fieldId)) {
            fieldViews.get(fieldId).disable();
        }
    }

    /**
     * Views flagged as ignored contribute nothing; each other view may add zero, one or several
     * values, as the year range adds two.
     */
    public ArrayList<Field.Value> getValues() {
        ArrayList<Field.Value> values = new ArrayList<>();
        for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            FieldView view = entry.getValue();
            if (!view.isIgnore()) {
                values.addAll(view.getValues());
            }
        }

        return values;
    }

    public HashMap<String, String> getValuesHashMap() {
        return FieldUtils.valuesToHashMap(getValues());
    }

    public boolean hasInput() {
        for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            FieldView view = entry.getValue();
            if (view.hasInput()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hides the view and leaves it out of getValues; isValid and hasInput still consult it.
     */
    public void ignoreField(String fieldId) {
        setVisibility(fieldId, View.GONE);
        if (fieldViews.containsKey(fieldId)) {
            fieldViews.get(fieldId).setIgnore(true);
        }
    }

    public void includeField(String fieldId) {
        setVisibility(fieldId, View.VISIBLE);
        if (fieldViews.containsKey(fieldId)) {
            fieldViews.get(fieldId).setIgnore(false);
        }
    }

    /**
     * The loop does not stop at the first failure, so every view runs its own validation and shows
     * its own error.
     */
    public boolean isValid() {
        boolean isValid = true;

        for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            FieldView view = entry.getValue();
            if (!view.isValid()) {
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Only RESULT_OK results are offered, and the loop stops at the first view that reports
     * handling the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean responseCaptured = false;

        if (resultCode == Activity.RESULT_OK) {
            for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
                FieldView view = entry.getValue();
                if (view.onActivityResult(requestCode, resultCode, data) && !responseCaptured) {
                    responseCaptured = true;
                    break;
                }
            }
        }

        return responseCaptured;
    }

    /**
     * Works in two passes: the first indexes every field by name and collects the keys to hide, so
     * the second pass can link fields that appear later in the list.
     */
    public void populateFields(ArrayList<Field> fields, HashMap<String, Object> listingData) {

        ArrayList<String> hideFieldKeys = new ArrayList<>();
        ArrayList<String> nestedFieldKeys = new ArrayList<>();
        HashMap<String, Field> fieldLookup = new HashMap<>();
        // "phone-label" is never shown on its own; it is handed to each phone number field as its
        // number-type field.
        hideFieldKeys.add("phone-label");

        for (Field field : fields) {
            fieldLookup.put(field.getName(), field);
            if (field.getType() == Field.Type.SELECT) {
                FieldSelect fieldSelect = (FieldSelect) field;
                addIfNotEmpty(hideFieldKeys, fieldSelect.getOtherFieldKey());
                addIfNotEmpty(nestedFieldKeys, fieldSelect.getChildNodeKey());
            }
        }

        for (Field field : fields) {
            if (field.getType() == Field.Type.SELECT) {
                FieldSelect fieldSelect = (FieldSelect) field;
                // These lookups use field names; a key with no matching field links null.
                fieldSelect.setOtherField(fieldLookup.get(fieldSelect.getOtherFieldKey()));
                fieldSelect.setChildField(fieldLookup.get(fieldSelect.getChildNodeKey()));
            }
            if (field instanceof FieldPhoneNumber) {
                ((FieldPhoneNumber) field).setNumberTypeField(fieldLookup.get("phone-label"));
            }
            // Defaults are applied before addField, so the view already sees them when it is
            // built.
            if (listingData != null) {
                field.setDefault(listingData);
            }

            // Hidden and nested keys are compared against the field id, while linking used the
            // name.
            if(!hideFieldKeys.contains(field.getId()) && !nestedFieldKeys.contains(field.getId())) {
                addField(field);
            }

            // Disable fields from schema that cannot be edited when filled.
            if(listingData != null && !field.isEditable() && listingData.get(field.getId()) != null && !"".equals(listingData.get(field.getId()))) {
                this.disableField(field.getId());
            }
            // Any "entity-contacts" field is disabled whenever the listing data has a
            // mobile_number key, whatever its value.
            if(field.getName() != null && field.getName().equals("entity-contacts") && listingData != null && listingData.containsKey("mobile_number")) {
                this.disableField(field.getId());
            }
        }
    }

    /**
     * Values are matched by their key, which is the API key or the year range min and max ids, so
     * only keys equal to a tracked field id untrack anything.
     */
    public void removeEmpty() {
        ArrayList<Field.Value> values = getValues();
        for(Field.Value value: values) {
            if(value.getValue().toString().isEmpty()) {
                this.removeField(value.getKey());
            }

        }
    }

    /**
     * Only stops tracking the view; it stays attached to rootGroup.
     */
    public void removeField(String fieldId) {
        fieldViews.remove(fieldId);
    }

    /**
     * Equivalent to a map lookup, since every map key is the view's field id; an unknown id does
     * nothing.
     */
    public void setErrorMessage(String fieldId, String message) {
        for (HashMap.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            FieldView view = entry.getValue();
            if (view.getField().getId().equals(fieldId)) {
                view.setError(message);
                break;
            }
        }
    }

    /**
     * Unknown ids are ignored.
     */
    public void setVisibility(String fieldId, int visibility) {
        if (fieldViews.containsKey(fieldId)) {
            fieldViews.get(fieldId).getView().setVisibility(visibility);
        }
    }
}
