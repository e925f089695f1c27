package africa.roam.horizontal.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Locale;

public class CountryUtils {

    private CountryUtils() { }

    /**
     * Region code to country name for every region with a phone country code, e.g. "TZ" gives
     * "Tanzania". Names are in the app's language.
     */
    public static HashMap<String, String> getCountriesAndCodes() {
        Locale language = new Locale(LanguageManager.getLanguage().getIso());
        HashMap<String, String> countries = new HashMap<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            countries.put(region, new Locale("", region).getDisplayCountry(language));
        }
        return countries;
    }
}
