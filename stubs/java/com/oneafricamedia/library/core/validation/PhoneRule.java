// Stand-in for com.oneafricamedia.library.core.validation.PhoneRule (the maker's library, not served), on libphonenumber.
package com.oneafricamedia.library.core.validation;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Checks that a number is a valid phone number of the rule's country.
 */
public class PhoneRule {

    private final String mCountryIso;

    public PhoneRule(String countryIso) {
        mCountryIso = countryIso == null ? null : countryIso.toUpperCase(Locale.ROOT);
    }

    public boolean isValid(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumberForRegion(util.parse(number, mCountryIso), mCountryIso);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
