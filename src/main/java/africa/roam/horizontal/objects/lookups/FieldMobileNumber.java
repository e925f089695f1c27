/*
 * Mobile number field that keeps its default as a separate country and number rather than in
 * extras. setDefault takes both from fixed keys of a defaults map, and setDefaultValue fills a
 * missing country by parsing the number with libphonenumber. getViewHelper builds the view,
 * attaches a country code select to it and then tells the optional listener that the country field
 * is ready.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldMobileNumberHelper;
import africa.roam.horizontal.ui.helpers.FieldView;
import africa.roam.horizontal.utils.FieldUtils;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.HashMap;

public class FieldMobileNumber extends Field {

  private static final String FIRST_COUNTRY_IN_LIST = "Kenya";
  private static final String TAG = "FieldMobileNumber";
  private String mDefaultCountry;
  private String mDefaultNumber;
  private FieldMobileNumberHelper mFieldMobileNumberHelper;
  private FieldMobileNumberInterface mFieldMobileNumberInterface;

  public FieldMobileNumber(
      AppCompatActivity activity,
      @Nullable FieldMobileNumberInterface fieldMobileNumberInterface) {
    mFieldMobileNumberInterface = fieldMobileNumberInterface;
  }

  public String getDefaultCountry() {
    return mDefaultCountry;
  }

  public String getDefaultNumber() {
    return mDefaultNumber;
  }

  @NonNull
  @Override
  public Type getType() {
    return Type.MOBILE_NUMBER;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    // root must be non-null despite its annotation, because its context builds the country list.
    // The listener runs only after setCountryField, so it sees the populated field; each call
    // replaces the stored helper.
    mFieldMobileNumberHelper = new FieldMobileNumberHelper(this, root, refresh);
    FieldSelect countryField = FieldUtils.getCountryCodeSelect(root.getContext());
    mFieldMobileNumberHelper.setCountryField(countryField);

    if (mFieldMobileNumberInterface != null) {
      mFieldMobileNumberInterface.onCountryFieldPopulated();
    }

    return mFieldMobileNumberHelper;
  }

  /**
   * Ignores this field's name and reads the fixed "mobile_number" and "mobile_number_country" keys
   * instead; an absent key becomes null, and both stored defaults are overwritten even then.
   */
  @Override
  public void setDefault(HashMap<String, Object> defaults) {
    if (defaults != null) {
      String number = null;
      String country = null;

      if (defaults.containsKey("mobile_number")) {
        number = defaults.get("mobile_number").toString();
      }

      if (defaults.containsKey("mobile_number_country")) {
        country = defaults.get("mobile_number_country").toString();
      }

      setDefaultValue(country, number);
    }
  }

  public void setDefaultCountry(String mDefaultCountry) {
    this.mDefaultCountry = mDefaultCountry;
  }

  public void setDefaultNumber(String mDefaultNumber) {
    this.mDefaultNumber = mDefaultNumber;
  }

  /**
   * A country is derived only when none is given but a number is. Parsing with an empty region
   * succeeds only for numbers in international form, so "+254…" resolves to "KE". Otherwise, or
   * when parsing fails, the given country is kept as is.
   */
  public void setDefaultValue(String country, String number) {
    if (TextUtils.isEmpty(country) && !TextUtils.isEmpty(number)) {
      try {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, "");
        mDefaultCountry = phoneNumberUtil.getRegionCodeForNumber(phoneNumber);
      } catch (NumberParseException e) {
        Log.e(TAG, e.getMessage(), e);
        mDefaultCountry = country;
      }
    } else {
      mDefaultCountry = country;
    }

    mDefaultNumber = number;
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldMobileNumber{} " + super.toString();
  }
}
