/*
 * Builds the form field descriptors (text, text area, password, checkbox, select, select tree,
 * mobile number), setting id, name and label the same way each time. It also converts field values
 * into string maps for requests and copies the signed-in user's location and mobile number into
 * request arguments. Country-code options come from the code-to-name map in CountryUtils plus the
 * calling code libphonenumber gives for each region. One location tree lives in a static field:
 * createFieldLocations must run first, and getFieldLocations then returns a clone of it, or null
 * if it was never created.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.enums.InputType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldCheckbox;
import africa.roam.horizontal.objects.lookups.FieldMobileNumber;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.objects.lookups.FieldPassword;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;
import africa.roam.horizontal.objects.lookups.FieldSelectTree;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;
import africa.roam.horizontal.objects.lookups.FieldText;
import africa.roam.horizontal.objects.lookups.FieldTextArea;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FieldUtils {

    /**
     * Field ids shared with other code for the sort selector and the state filter.
     */
    public static final String ID_SORT_BY = "sort", ID_FILTER_BY_STATE = "state";

    /**
     * Set by createFieldLocations and read only through getFieldLocations, which returns a clone
     * instead of this instance.
     */
    private static FieldSelectTree locationTree;

    private FieldUtils() { }

    /**
     * Treats each option id as a region code and rewrites the title in place as the country name
     * in the current language plus its calling code. For example, "KE" gets Kenya's name and
     * "254". The same field object is returned.
     */
    public static FieldSelect addMobileCountryCodes(Context context, FieldSelect field) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (FieldSelectOption option : field.getOptions()) {
            String region = option.getId();
            option.setTitle(context.getString(R.string.select_option_mobile_country_code, new Locale(LanguageManager.getLanguage().getIso(), region).getDisplayCountry(new Locale(LanguageManager.getLanguage().getIso())), Integer.toString(phoneNumberUtil.getCountryCodeForRegion(region))));
        }
        return field;
    }

    public static void addUserLocation(HashMap<String, Object> arguments, UserBroker userBroker) {
        // An empty location id leaves arguments unchanged.
        if (!TextUtils.isEmpty(userBroker.getUser().getLocationId())) {
            arguments.put("location_id", userBroker.getUser().getLocationId());
        }
    }

    public static void addUserNumber(HashMap<String, Object> arguments, UserBroker userBroker) {

        // Both number and country are required; if either is empty, neither key is added.
        if (!TextUtils.isEmpty(userBroker.getUser().getMobileNumberCountry()) && !TextUtils.isEmpty(userBroker.getUser().getMobileNumber())) {
            arguments.put("mobile_number", userBroker.getUser().getMobileNumber());
            arguments.put("mobile_number_country", userBroker.getUser().getMobileNumberCountry());
        }
    }

    /**
     * Replaces any earlier tree. Its id and name are both "location_id", and it is marked
     * displayed and required.
     */
    public static void createFieldLocations(Context context, ArrayList<FieldSelectTreeOption> options) {
        locationTree = new FieldSelectTree();
        locationTree.setOptions(options);
        locationTree.setId("location_id");
        locationTree.setDisplay(true);
        locationTree.setRequired(true);
        locationTree.setDefaultOption(context.getString(R.string.default_option_field_location));

        locationTree.setName("location_id");
        locationTree.setLabel(context.getString(R.string.label_field_location));
    }

    public static FieldCheckbox getCheckBox(Context context, int label, String name) {
        FieldCheckbox field = new FieldCheckbox();
        field.setId(name);
        field.setName(name);
        field.setDisplay(true);
        field.setLabel(context.getString(label));

        return field;
    }

    public static FieldSelect getCountryCodeSelect(Context context) {
        // A required select named "mobile_number_country", with one option per known country.
        return getSelectField(context, R.string.field_label_mobile_number_country, "mobile_number_country", getPhoneNumberCountryOptions(context));
    }

    /**
     * The NullPointerException branch covers the case where createFieldLocations has not run. Both
     * failures return null, which callers have to handle.
     */
    public static FieldSelectTree getFieldLocations() {

        try {
            return locationTree.clone();
        } catch (CloneNotSupportedException e) {
            Log.e(FieldUtils.class.getSimpleName(), e.getMessage(), e);
            return null;
        } catch (NullPointerException e) {
            Log.e(FieldUtils.class.getSimpleName(), e.getMessage(), e);
            return null;
        }

    }

    /**
     * Only the id is set here, and everything else is left to the FieldMobileNumber constructor.
     */
    public static FieldMobileNumber getMobileNumber(AppCompatActivity activity, FieldMobileNumberInterface mobileNumberInterface) {
        FieldMobileNumber field = new FieldMobileNumber(activity, mobileNumberInterface);
        field.setId("mobile_number");
        return field;
    }

    /**
     * The id is reused as the name, and the field is always required and displayed.
     */
    public static FieldPassword getPasswordField(String id, boolean includeConfirm) {
        FieldPassword field = new FieldPassword();
        field.setDisplay(true);
        field.setId(id);
        field.setName(id);
        field.setRequired(true);
        field.setIncludeConfirm(includeConfirm);
        return field;
    }

    /**
     * Makes one option per map entry, in HashMap order, so the list is unsorted. The id is the
     * region code and the title joins the name with the calling code. libphonenumber returns 0 for
     * a region it does not know.
     */
    public static ArrayList<FieldSelectOption> getPhoneNumberCountryOptions(Context context) {

        HashMap<String, String> countries = CountryUtils.getCountriesAndCodes();
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        ArrayList<FieldSelectOption> options = new ArrayList<>();

        for (Map.Entry<String, String> entry : countries.entrySet()) {
            String code = entry.getKey();
            String name = entry.getValue();
            FieldSelectOption option = new FieldSelectOption();
            String title = context.getString(R.string.select_option_mobile_country_code, name, Integer.toString(phoneNumberUtil.getCountryCodeForRegion(code)));

            // The slug is the name in lowercase with spaces turned into hyphens: "South Africa"
            // becomes "south-africa".
            option.setSlug(name.toLowerCase().replace(" ", "-"));
            option.setTitle(title);
            option.setId(code);
            options.add(option);
        }

        return options;
    }

    /**
     * The defaults map is passed to the field unchanged.
     */
    public static FieldCheckbox getSafeModeOption(Context context, HashMap<String, String> defaults) {
        FieldCheckbox field = new FieldCheckbox();

        field.setId("is_verified_seller");
        field.setLabel(context.getString(R.string.filter_title_safe_mode));
        field.setName("is_verified_seller");
        field.setDefaultStrings(defaults);

        return field;
    }

    /**
     * An optional free-text search field named "q", holding an old id of 0.
     */
    public static FieldText getSearchOption(Context context, HashMap<String, String> defaults) {

        FieldText field = new FieldText();

        field.setRequired(false);
        field.setOldId(0L);
        field.setDisplay(true);
        field.setId("q");
        field.setLabel(context.getString(R.string.title_search));
        field.setName("q");
        field.setDefaultStrings(defaults);

        return field;
    }

    /**
     * Every select built here is required and displayed, and its id and name match.
     */
    public static FieldSelect getSelectField(Context context, int label, String name, ArrayList<FieldSelectOption> options) {

        FieldSelect field = new FieldSelect();

        field.setOptions(options);
        field.setRequired(true);
        field.setId(name);
        field.setName(name);
        field.setLabel(context.getString(label));
        field.setDisplay(true);
        field.setName(name);

        return field;

    }

    /**
     * Only the title and slug are set; the id is left empty.
     */
    public static FieldSelectOption getSelectOption(String title, String slug) {
        FieldSelectOption option = new FieldSelectOption();
        option.setTitle(title);
        option.setSlug(slug);
        return option;
    }

    /**
     * Same as the full getText with required set to true.
     */
    public static FieldText getText(Context context, int label, String name, InputType inputType, int minLen) {
        return getText(context, label, name, inputType, true, minLen);
    }

    public static FieldTextArea getTextArea(Context context, int label, String name, boolean required) {

        FieldTextArea field = new FieldTextArea();

        field.setName(name);
        field.setId(name);
        field.setLabel(context.getString(label));
        field.setRequired(required);

        return field;

    }

    /**
     * The value's type picks the conversion. A checkbox boolean becomes "true" or "false", a year
     * range int gives "2015", and a number range double 1500.0 gives "1500.0". Any other type must
     * already hold a String, or the cast throws ClassCastException. The result is a one-entry map
     * under the value's key.
     */
    public static HashMap<String, String> valueToHashMap(Field.Value value) {
        String obj;
        switch (value.getType()) {
            case CHECKBOX:
                obj = Boolean.toString((boolean)value.getValue());
                break;
            case YEAR_RANGE:
                obj = Integer.toString((int)value.getValue());
                break;
            case NUMBER_RANGE:
                obj = Double.toString((double)value.getValue());
                break;
            default:
                obj = (String)value.getValue();
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(value.getKey(), obj);
        return map;
    }

    /**
     * When keys repeat, the later value overwrites the earlier one; an empty list gives an empty
     * map.
     */
    public static HashMap<String, String> valuesToHashMap(ArrayList<Field.Value> values) {
        HashMap<String, String> map = new HashMap<>();
        for (Field.Value value : values) {
            map.putAll(valueToHashMap(value));
        }
        return map;
    }

    /**
     * Passes a null input type and keeps required true.
     */
    public static FieldText getText(Context context, int label, String name, int minLen) {
        return getText(context, label, name, null, minLen);
    }

    /**
     * Passes a null input type and a minimum length of 0, so any length is accepted.
     */
    public static FieldText getText(Context context, int label, String name, boolean required) {
        return getText(context, label, name, null, required, 0);
    }

    public static FieldSelectOption getSelectOption(Context context, int option, int slug) {
        return getSelectOption(context.getString(option), context.getString(slug));
    }

    /**
     * Every getText overload ends up here, and the field is always displayed.
     */
    public static FieldText getText(Context context, int label, String name, InputType inputType, boolean required, int minLen) {

        FieldText field = new FieldText();

        field.setId(name);
        field.setName(name);
        field.setInputType(inputType);
        field.setLabel(context.getString(label));
        field.setDisplay(true);
        field.setRequired(required);
        field.setMinimumLength(minLen);

        return field;

    }

}
