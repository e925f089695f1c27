/*
 * Manages a list of phone rows. Each row is an inflated layout holding a mobile-number helper and,
 * for business listings once a number type is set, a select helper for the number's group.
 * mobileHelpers, selectHelpers and layouts are kept parallel by row index, and getValues relies on
 * this by pairing select i with mobile i. Non-business listings load rows from the defaults during
 * populate. Business listings wait for setFieldNumberType, so their rows can carry the select.
 * isValid checks every sub-helper, then flags repeated mobile numbers.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.listings.ListingContact;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumber;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.objects.lookups.FieldPhoneNumber;
import africa.roam.horizontal.utils.FieldUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FieldPhoneNumberHelper extends FieldView<FieldPhoneNumber> implements FieldMobileNumberInterface {

    private ArrayList<FieldMobileNumberHelper> mobileHelpers;
    private ArrayList<FieldSelectViewHelper> selectHelpers;
    private ArrayList<RelativeLayout> layouts;
    private LinearLayout inputsWrapper;
    /**
     * Template for each row's group select. While it is null, rows get no select.
     */
    private Field numberFieldType;

    public FieldPhoneNumberHelper(FieldPhoneNumber field, ViewGroup parent, boolean isForSearch, ListingType listingType) {
        super(field, parent, isForSearch, listingType);
    }

    private void addEmptyInput() {
        addInput(null);
    }

    private void populateDefaults() {
        // The flag makes the defaults load only once, whichever of populate or setFieldNumberType
        // gets here first. Later calls add no rows.
        if (!isInitialSetupComplete()) {
            setInitialSetupComplete(true);
            // The default value is cast to a list of contacts. Each contact becomes one row, and a
            // null or empty list gives a single empty row.
            ArrayList<ListingContact> phoneNumbers = (ArrayList<ListingContact>) getField().getDefaultValue();

            if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                for (ListingContact number : phoneNumbers) {
                    addInput(number);
                }
            } else {
                addEmptyInput();
            }
        }
    }

    /**
     * Returns at the first invalid helper, so later helpers never run isValid and show no errors
     * in that pass.
     */
    private <T extends FieldView> boolean allValid(ArrayList<T> helpers) {
        for (T helper : helpers) {
            if (!helper.isValid()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void clear() {
        // The old lists are replaced rather than cleared one by one, and one empty row is added,
        // so clear always leaves exactly one row.
        mobileHelpers = new ArrayList<>();
        selectHelpers = new ArrayList<>();
        layouts = new ArrayList<>();
        inputsWrapper.removeAllViews();
        addEmptyInput();
    }

    @Override
    protected void clearErrors() {
        clearAllErrors(mobileHelpers);
        clearAllErrors(selectHelpers);
    }

    @Override
    public void disable() {
        // Only disable the first number input
        mobileHelpers.get(0).disable();
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        final ArrayList<Field.Value> values = new ArrayList<>();

        for (int i = 0; i < mobileHelpers.size(); i++) {
            final ArrayList<Field.Value> subValues = new ArrayList<>();

            // Select values are added before the number's values, so within a row the group comes
            // first.
            if (selectHelpers != null && !selectHelpers.isEmpty()) {
                subValues.addAll(selectHelpers.get(i).getValues());
            }

            subValues.addAll(mobileHelpers.get(i).getValues());

            for (Field.Value value : subValues) {
                final Field.Value newValue = new Field.Value();
                newValue.setType(getField().getType());
                // Each sub-value is re-keyed with its row index. For example, row 1's
                // "mobile_number" gets the key FieldPhoneNumber.getKey builds from "phone", 1 and
                // "mobile_number".
                newValue.setKey(FieldPhoneNumber.getKey("phone", i, value.getKey()));
                newValue.setValue(value.getValue());
                values.add(newValue);
            }
        }

        return values;
    }

    @Override
    public boolean hasInput() {
        boolean hasInput = false;

        // With no rows this reports no input. The select rows count only when at least one select
        // helper exists.
        if (mobileHelpers != null && !mobileHelpers.isEmpty()) {
            hasInput = anyHasInput(mobileHelpers);
            if (selectHelpers != null && !selectHelpers.isEmpty()) {
                hasInput = hasInput || anyHasInput(selectHelpers);
            }
        }

        return hasInput;
    }

    @Override
    public boolean isValid() {
        // The duplicate check runs only once every sub-helper has passed.
        boolean valid = allValid(mobileHelpers) && allValid(selectHelpers);

        if (valid) {
            final ArrayList<String> numbers = new ArrayList<>();

            for (FieldMobileNumberHelper actionHelper : mobileHelpers) {
                for (Field.Value value : actionHelper.getValues()) {
                    // Only "mobile_number" values are compared, as exact strings. When two rows
                    // hold the same number, the later row gets the duplicate error and the earlier
                    // one does not; the loop goes on, so every later repeat is flagged.
                    if (value.getKey().equals("mobile_number")) {
                        final String number = value.getValue().toString();

                        if (numbers.contains(number)) {
                            valid = false;
                            actionHelper.setError(getContext().getString(R.string.error_duplicate_number));
                        }

                        numbers.add(number);
                    }
                }
            }
        }

        return valid;
    }

    @Override
    public void populate() {
        // Populate views
        inputsWrapper = (LinearLayout) getView().findViewById(R.id.layout_inputs_wrapper);

        // Populate data
        mobileHelpers = new ArrayList<>();
        layouts = new ArrayList<>();
        selectHelpers = new ArrayList<>();

        // Business listings skip this and load defaults when setFieldNumberType is called.
        if (getListingType() != ListingType.BUSINESS) {
            populateDefaults();
        }
    }

    @Override
    public void onCountryFieldPopulated() {

    }

    public void setFieldNumberType(Field numberFieldType) {
        this.numberFieldType = numberFieldType;
        // The number type is stored before the defaults load, so every row created from here
        // carries a group select.
        populateDefaults();
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // The manager is pushed to every existing row, because rows added earlier took whatever
        // manager was current when they were built.
        super.setFragmentManager(fragmentManager);

        if (mobileHelpers != null && !mobileHelpers.isEmpty()) {
            for (FieldMobileNumberHelper numberHelper : mobileHelpers) {
                numberHelper.setFragmentManager(fragmentManager);
            }
        }

        if (selectHelpers != null && !selectHelpers.isEmpty()) {
            for (FieldSelectViewHelper selectHelper : selectHelpers) {
                selectHelper.setFragmentManager(fragmentManager);
            }
        }
    }

    @Override
    public void setError(String errorMessage) {

    }

    /**
     * Builds one row from a contact, or an empty row from null. The contact's group becomes the
     * select default, and its value and country become the number defaults.
     */
    private void addInput(ListingContact contact) {
        String name = null;
        String number = null;
        String region = null;

        if (contact != null) {
            name = contact.getGroup();
            number = contact.getValue();
            region = contact.getCountry();
        }

        // Inflated with no parent and added to inputsWrapper only at the end, after its helpers
        // are created inside it.
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_field_phone_number_inputs, null);
        final LinearLayout container = (LinearLayout) layout.findViewById(R.id.layout_inputs);

        if (getListingType() == ListingType.BUSINESS && numberFieldType != null) {
            // The group is written onto the shared template before each getViewHelper call, so
            // each row's select starts with its own contact's group. The template keeps the last
            // row's group afterwards.
            numberFieldType.setDefaultValue(name);
            final FieldSelectViewHelper selectHelper = (FieldSelectViewHelper) numberFieldType.getViewHelper(container, getField().isRequired(), getListingType());
            // The select's value is reported under the key "group".
            selectHelper.setApiKey("group");
            selectHelper.setFragmentManager(getFragmentManager());

            if (selectHelper.requiresActivity()) {
                selectHelper.setActivity(getActivity());
            }

            selectHelpers.add(selectHelper);
        }

        // Each row gets a new mobile-number field, seeded with the contact's region and number.
        final FieldMobileNumber field = FieldUtils.getMobileNumber(getActivity(), this);
        field.setDefaultValue(region, number);
        final FieldMobileNumberHelper helper = (FieldMobileNumberHelper) field.getViewHelper(container, getField().isRequired(), getListingType());

        helper.setFragmentManager(getFragmentManager());
        if (helper.requiresActivity()) {
            helper.setActivity(getActivity());
        }

        // All three lists grow together here, which keeps row indices aligned.
        mobileHelpers.add(helper);
        layouts.add(layout);
        inputsWrapper.addView(layout);
    }

    private <T extends FieldView> boolean anyHasInput(ArrayList<T> helpers) {
        for (T helper : helpers) {
            if (helper.hasInput()) {
                return true;
            }
        }

        return false;
    }

    private <T extends FieldView> void clearAllErrors(ArrayList<T> helpers) {
        for (T helper : helpers) {
            helper.clearErrors();
        }
    }

    @Override
    public boolean requiresActivity() {
        return true;
    }

    @Override
    public boolean requiresFragmentManager() {
        return true;
    }

    @Override
    public int getViewResId() {
        return R.layout.field_phone_number;
    }
}
