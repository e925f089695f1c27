/*
 * Mobile number field whose default is built from an options map as a list of ListingContact
 * objects typed "phone". setDefault accepts three shapes, tried in order: a value under the
 * field's own name, one flat "mobile_number" and "mobile_number_country" pair, or an indexed run
 * of "contacts[phone][i][...]" keys read from index 0 upward. The view helper receives the listing
 * type and the separate number-type field given through setNumberTypeField.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.listings.ListingContact;
import africa.roam.horizontal.ui.helpers.FieldPhoneNumberHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class FieldPhoneNumber extends FieldText {
    /**
     * The placeholders are filled with group, index and field name in that order. For example,
     * getKey("phone", 0, "mobile_number") gives "contacts[phone][0][mobile_number]".
     */
    public static final String API_KEY = "contacts[%s][%s][%s]";
    public static final String API_KEY_GROUP_PHONE = "phone";
    public static final String API_KEY_TYPE_GROUP = "group";
    private int mMin;
    private int mMax;
    private Field mNumberTypeField;

    public static String getKey(String group, int num, String field) {
        return getKey(group, Integer.toString(num), field);
    }

    public static String getKey(String group, String num, String field) {
        return String.format(API_KEY, group, num, field);
    }

    private String getKeyNumber(int num) {
        return getKey(API_KEY_GROUP_PHONE, num, "mobile_number");
    }

    private String getKeyCountry(int num) {
        return getKey(API_KEY_GROUP_PHONE, num, "mobile_number_country");
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    public Field getNumberTypeField() {return mNumberTypeField;}

    @Override
    public Type getType() {
        return Type.MOBILE_NUMBER;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing, ListingType listingType) {
        FieldPhoneNumberHelper fieldPhoneNumberHelper = new FieldPhoneNumberHelper(this, parent, editing, listingType);
        // The number-type field is handed over after construction, so the helper gets whatever was
        // last set, possibly null.
        fieldPhoneNumberHelper.setFieldNumberType(mNumberTypeField);
        return fieldPhoneNumberHelper;
    }

    @Override
    public void setDefault(HashMap<String, Object> options) {
        // options must not be null, since containsKey is called on it directly. A value under the
        // field's own name takes precedence and is handled by FieldText; the other branches run
        // only when it is absent.
        if (options.containsKey(getName())) {
            super.setDefault(options);
        } else if (options.containsKey("mobile_number") &&
                options.containsKey("mobile_number_country")) {
            ListingContact contact = new ListingContact();
            // The number and its country are both copied onto the contact.
            contact.setType(API_KEY_GROUP_PHONE);
            // Both values are cast to String, so a value of another type throws ClassCastException
            // here.
            contact.setCountry((String) options.get("mobile_number_country"));
            contact.setValue((String) options.get("mobile_number"));

            ArrayList<ListingContact> contacts = new ArrayList<>();
            contacts.add(contact);
            super.setDefaultValue(contacts);
        } else if (options.containsKey(getKeyNumber(0))) {
            ArrayList<ListingContact> contacts = new ArrayList<>();
            int i = 0;
            String keyPhone = getKeyNumber(i);
            String keyCountry = getKeyCountry(i);

            // Reading stops at the first index where either key is missing. For example, entries 0
            // and 2 without 1 yield a list holding only entry 0.
            while (options.containsKey(keyPhone) && options.containsKey(keyCountry)) {
                ListingContact contact = new ListingContact();
                contact.setType(API_KEY_GROUP_PHONE);
                contact.setCountry((String) options.get(keyCountry));
                contact.setValue((String) options.get(keyPhone));
                contacts.add(contact);

                // The pre-increment advances the index before the number key is built, and the
                // country key then reuses the same index.
                keyPhone = getKeyNumber(++i);
                keyCountry = getKeyCountry(i);
            }

            super.setDefaultValue(contacts);
        }
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public void setNumberTypeField(Field fieldNumberType) { mNumberTypeField = fieldNumberType; }

    @Override
    public String toString() {
        return "FieldPhoneNumber{" +
                "mMin=" + mMin +
                ", mMax=" + mMax +
                "} " + super.toString();
    }
}
