/*
 * Holds app-wide settings as static fields that other classes read: API identity, category IDs,
 * location-picker defaults, feature switches, language defaults and contact details. Nearly all
 * are literals. DEFAULT_LANGUAGE_ISO and SUPPORTED_LANGUAGES are computed when the class is first
 * initialized, from the device locale and the Language enum at that moment.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.objects.Language;

import java.util.Locale;

public class VentureConstant {

    public static final String API_USER_AGENT = "ROAMZO/1.0.85";

    public static final long ID_CLASSIFIEDS = 515L;

    public static final long ID_BUSINESS = 516L;

    /**
     * Latitude and longitude in decimal degrees, used with the zoom level below; a smaller zoom
     * number shows a wider map area.
     */
    public static final double DEFAULT_LOCATION_PICKER_LATITUDE = -6.369;

    public static final double DEFAULT_LOCATION_PICKER_LONGITUDE = 34.8888;

    public static final float DEFAULT_LOCATION_PICKER_ZOOM = 5;

    /**
     * The values are boxed Long objects outside the small Long cache, so comparing them needs
     * equals or unboxing; reference == between two Long instances can be false for equal values.
     */
    public static final Long[] IGNORED_CATEGORIES_VIEW = {1051L, 610L};

    public static final String DEFAULT_COUNTRY_CODE = "TZ";

    /**
     * The dial prefix includes the leading plus and goes with DEFAULT_COUNTRY_CODE, which is a
     * two-letter ISO 3166 country code.
     */
    public static final String DEFAULT_COUNTRY_MOBILE_CODE = "+255";

    public static final boolean CREDITS_ENABLED = true;

    public static final boolean SAFE_MODE_ENABLED = false;

    public static final boolean BUSINESS_HAS_PHONE_LABEL = true;

    public static final boolean MULTI_CV_UPLOAD_ENABLED = true;

    public static final String RTB_HOUSE_PARTNER_ID = "YOUR_RTB_HOUSE_PARTNER_ID";

    public static final boolean DEFAULT_SHOW_MY_ORDERS = false;

    public static final boolean DEFAULT_SHOW_PURCHASE_CREDITS = false;

    public static final boolean DEFAULT_SHOW_PRODUCT_UPGRADES = false;

    public static final DataSaverModes DEFAULT_DATA_MODE = DataSaverModes.LIGHT;

    public static final boolean GA_ENABLED = false;

    /**
     * Read once from the JVM default locale during class initialization, so a locale change made
     * while the process is running does not update it.
     */
    public static final String DEFAULT_LANGUAGE_ISO = Locale.getDefault().getLanguage();

    /**
     * The ISO codes come from the Language enum rather than literals, so a code changed there
     * carries through here.
     */
    public static final String[] SUPPORTED_LANGUAGES = new String[]{ Language.ENGLISH.getIso(),
            Language.SWAHILI.getIso() };

    /**
     * Default contact info
     */

    public static final String DEFAULT_CONTACT_NAME = "";

    public static final String DEFAULT_CONTACT_ADDRESS = "Example Company LTD | Example Building | Example Road";
    public static final String DEFAULT_CONTACT_ADDRESS_POSTAL = "P.O. Box 0000 | Example City | Example Country";
    public static final String DEFAULT_CONTACT_ADDRESS_URL = "http://maps.google.com/maps?z=17&q=0.0%2C0.0&ll=0.0%2C0.0";

    /**
     * Phone numbers are display strings with spaces in them, not normalized digit sequences.
     */
    public static final String DEFAULT_CONTACT_NUMBER_SALES = "+000 000 000 000";
    public static final String DEFAULT_CONTACT_NUMBER_CUSTOMER_SERVICE = "+000 000 000 000";

    public static final String DEFAULT_CONTACT_WORKTIMES = "Monday - Friday / 8:00 - 17:30";


    public static final String DEFAULT_CONTACT_SOCIAL_TWITTER = "https://twitter.com/exampleshop";
    public static final String DEFAULT_CONTACT_SOCIAL_FACEBOOK = "https://www.facebook.com/exampleshop/";
    public static final String DEFAULT_CONTACT_SOCIAL_INSTAGRAM = "https://www.instagram.com/exampleshop/";
    public static final String DEFAULT_CONTACT_SOCIAL_GOOGLE = "https://plus.google.com/+ExampleShopPage";
    public static final String DEFAULT_CONTACT_SOCIAL_PINTEREST = "";

    public static final String DEFAULT_CONTACT_CHAT_FACEBOOK = "";
    public static final String DEFAULT_CONTACT_CHAT_WHATSAPP = "";

}
