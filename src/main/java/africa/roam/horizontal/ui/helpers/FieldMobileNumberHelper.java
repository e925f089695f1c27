package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.enums.InputType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumber;
import africa.roam.horizontal.objects.lookups.FieldText;
import africa.roam.horizontal.utils.FieldUtils;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.oneafricamedia.library.core.validation.PhoneRule;

import java.util.ArrayList;

/**
 * Handles mobile number fields.
 *
 * This is a bit of a special case field in that it works 'for' two other fields - a FieldSelect for
 * the country selection and a FieldText for the numbers. Each of those have their own methods for
 * getting the value and determining validity. This one combines them with its custom handling.
 */
public class FieldMobileNumberHelper extends FieldView<FieldMobileNumber> {

  /**
   * The two helpers are created by setCountryField. internalFieldsSet becomes true only once both
   * exist, and until then most methods do nothing.
   */
  private FieldSelectViewHelper countryHelper;
  private FieldTextViewHelper numberHelper;
  private boolean internalFieldsSet = false;

  public FieldMobileNumberHelper(FieldMobileNumber field, ViewGroup parent, boolean ignoreRequired) {
    super(field, parent, ignoreRequired);
  }

  @Override
  public int getViewResId() {
    return R.layout.field_mobile_number;
  }

  @Override
  public void clear() {
    if (internalFieldsSet) {
      numberHelper.clear();
      countryHelper.clear();
    }
  }

  @Override
  protected void clearErrors() {
    if (internalFieldsSet) {
      numberHelper.clearErrors();
      countryHelper.clearErrors();
    }
  }

  @Override
  public void disable() {
    //We need to disable the country helper too
    numberHelper.disable();
    countryHelper.disable();
  }

  @Override
  public ArrayList<Field.Value> getValues() {
    ArrayList<Field.Value> values = new ArrayList<>();

    if (internalFieldsSet) {
      // Country values come before number values.
      values.addAll(countryHelper.getValues());
      values.addAll(numberHelper.getValues());
    }

    return values;
  }

  @Override
  public boolean hasInput() {
    // Checks the helpers for null, which matches internalFieldsSet since that flag is set only
    // when both exist.
    return countryHelper != null
        && numberHelper != null
        && (countryHelper.hasInput() || numberHelper.hasInput());
  }

  @Override
  public boolean isValid() {
    if (internalFieldsSet) {
      boolean countryValid = countryHelper.isValid();
      boolean numberValid = numberHelper.isValid();

      // If either part fails its own validation, the method returns false and the part's own error
      // stays shown.
      if (countryValid && numberValid) {
        //Do special validation on the two together
        String countryIso = countryHelper.getValueString();
        String nationalNumber = numberHelper.getValueString();

        try {
          PhoneRule rule = new PhoneRule(countryIso);
          String fullNumber = buildFullPhoneNumber(countryIso, nationalNumber);
          // The country value is used as the parsing region. For example, "ZA" and "0821234567"
          // build "+27821234567", which is then checked by the rule.
          if (fullNumber != null && rule.isValid(fullNumber)) {
            return true;
          } else {
            numberHelper.showError(R.string.error_phone_number_format_invalid);
          }

        } catch (NumberParseException nex) {
          // A parse failure is logged, reported and shown as a format error, and the field is
          // invalid.
          Log.e("MobileNumHelper", nex.getMessage(), nex);
          FirebaseCrashlytics.getInstance().recordException(nex);
          numberHelper.showError(R.string.error_phone_number_format_invalid);
        }
      }
    }

    return false;
  }

  /**
   * Creates each helper only once. Later calls ignore the given field. getView, getFragmentManager
   * and getActivity must be ready before the first call.
   */
  public void setCountryField(Field field) {
    if (countryHelper == null) {
      //Set the default country for the field
      field.setDefaultValue(getField().getDefaultCountry());
      countryHelper = (FieldSelectViewHelper) field.getViewHelper((LinearLayout) getView(), isIgnoreRequired());
      countryHelper.setFragmentManager(getFragmentManager());

      if (countryHelper.requiresActivity()) {
        countryHelper.setActivity(getActivity());
      }
    }

    if (numberHelper == null) {
      // Create the text field that holds the national number.
      FieldText textField =
          FieldUtils.getText(getContext(), R.string.title_phone_number, "mobile_number",
              InputType.PHONE_NUMBER, true, 0);
      // The default is stored as a full number, so the country code is stripped. A number that
      // fails to parse gives "".
      textField.setDefaultValue(
          extractNationalNumber(getField().getDefaultCountry(), getField().getDefaultNumber()));
      numberHelper = (FieldTextViewHelper) textField.getViewHelper((LinearLayout) getView(), isIgnoreRequired());
    }

    if (countryHelper != null && numberHelper != null) {
      internalFieldsSet = true;
    }
  }

  @Override
  public void setError(String error) {
    if (internalFieldsSet) {
      // All errors are shown on the number part.
      numberHelper.setError(error);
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
  public void setFragmentManager(FragmentManager fragmentManager) {
    super.setFragmentManager(fragmentManager);

    //The country handles stuff other than the view so we need to pass it down
    if (countryHelper != null) {
      countryHelper.setFragmentManager(fragmentManager);
    }
  }

  @Override
  public void populate() {
  }

  /**
   * Converts a country code and national phone number into a fully qualified phone number
   * (including the country code).
   *
   * @param countryCode The ISO code of the country. Example: ZA for South Africa
   * @param nationalNumber The phone number - without the country code.
   * @return The full phone number in E164 format.
   */
  public static String buildFullPhoneNumber(String countryCode, String nationalNumber)
      throws NumberParseException {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    PhoneNumber numberProto = phoneUtil.parse(nationalNumber, countryCode);

    // For example, "ZA" and "0821234567" give "+27821234567".
    return phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
  }

  /**
   * Reverse of method above. That method converts separate values into
   * full mobile number with country code at beginning, this method does the reverse and extracts
   * the mobile number part without the country code
   * @param countryCode The ISO code of the country. For example ZA for South Africa.
   * @param fullNumber The full phone number, including the country code.
   */
  public static String extractNationalNumber(String countryCode, String fullNumber) {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    try {
      PhoneNumber phoneNumber = phoneUtil.parse(fullNumber, countryCode);
      // The national number is numeric, so leading zeros are dropped. For example, "+27821234567"
      // with "ZA" gives "821234567".
      return String.valueOf(phoneNumber.getNationalNumber());
    } catch (NumberParseException npx) {
      Log.d(
          "MobileNumHelper",
          "extractNationalNumber: bad number format for number:"
              + fullNumber
              + " and country:"
              + countryCode);
      FirebaseCrashlytics.getInstance().recordException(npx);
      // An empty string on failure leaves the number field blank, and the failure is reported to
      // Crashlytics.
      return "";
    }
  }

  @Override
  public String toString() {
    return "FieldMobileNumberHelper{"
        + "mFieldNumber="
        + numberHelper
        + ", mFieldCountry="
        + countryHelper
        + ", mInternalFieldsSet="
        + internalFieldsSet
        + '}';
  }
}
