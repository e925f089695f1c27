/*
 * Supplies the concrete app settings by reading remote config values through the inherited
 * get(key) and converting each with asLong, asString or asBoolean. getDefaults builds the fallback
 * map with a value for each key constant declared here. getIntentFromPath reuses that map's key
 * set to find the deep-link keys, compares the caller's path with each key's current value, and
 * turns the matching key into a screen Intent. Image format settings are parsed into Bitmap.Config
 * constants and fall back to RGB_565. Contact fields are gathered into a new Contact object on
 * each call.
 */
package africa.roam.horizontal.config.horizontal;

import africa.roam.horizontal.objects.Contact;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.ui.activities.MyListingsActivity;
import africa.roam.horizontal.ui.activities.OrdersListActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.oneafricamedia.library.core.image.Image;
import com.oneafricamedia.library.gracefuldeprecation.GracefulDeprecationKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extends the abstract contract of the same simple name, which is why the parent is written fully
 * qualified.
 */
public class RemoteConfig extends africa.roam.horizontal.config.RemoteConfig
{


    /**
     * Remote config key names; each has a fallback in getDefaults, so adding or renaming a key
     * here must be matched there.
     */
    public static final String KEY_PAGING_INDEX = "paging_index";
    public static final String KEY_PREMIUM_ADVERT_PRICE = "premium_advert_price";
    public static final String KEY_ALERT_COUNT_MAX = "alert_count_max";
    public static final String KEY_IMAGE_UPLOAD_MAX = "image_upload_max";
    public static final String KEY_IMAGE_UPLOAD_MIN = "image_upload_min";
    public static final String KEY_IMAGE_UPLOAD_CONFIG = "image_upload_config";
    public static final String KEY_IMAGE_DISPLAY_CONFIG = "image_display_config";
    public static final String KEY_HOME_SCREEN_LISTING_LIMIT = "home_screen_listing_limit";

    public static final String KEY_LISTING_IMAGE_LIMIT = "listing_image_limit";
    public static final String KEY_BUSINESS_LOGO_LIMIT = "business_logo_limit";
    public static final String KEY_BUSINESS_MIN_LOGO= "business_min_logo";
    public static final String KEY_LISTING_MIN_IMAGES = "listing_min_images";

    public static final String KEY_HOME_SCREEN_CATEGORY_ONE = "home_screen_category_one";
    public static final String KEY_HOME_SCREEN_CATEGORY_TWO = "home_screen_category_two";
    public static final String KEY_HOME_SCREEN_CATEGORY_THREE = "home_screen_category_three";
    public static final String KEY_HOME_SCREEN_CATEGORY_FOUR = "home_screen_category_four";

    public static final String KEY_CHECKOUT_SUCCESS_PATH = "checkout_success_path";

    /**
     * Fallback value for KEY_CHECKOUT_SUCCESS_PATH, put into the map by getDefaults.
     */
    public static final String DEFAULT_CHECKOUT_SUCCESS_PATH = "/callback/checkout-success/cellulant";

    public static final String KEY_CONTACT_NAME = "contact_name";
    public static final String KEY_CONTACT_ADDRESS = "contact_address";
    public static final String KEY_CONTACT_ADDRESS_POSTAL = "contact_address_postal";
    public static final String KEY_CONTACT_NUMBER_CUSTOMER_SERVICE = "contact_customer_service_number";
    public static final String KEY_CONTACT_NUMBER_SALES = "contact_sales_number";
    public static final String KEY_CONTACT_WORKTIMES = "contact_worktimes";
    public static final String KEY_CONTACT_ADDRESS_URL = "contact_address_url";
    public static final String KEY_CONTACT_SOCIAL_FACEBOOK = "contact_facebook";
    public static final String KEY_CONTACT_SOCIAL_TWITTER = "contact_twitter";
    public static final String KEY_CONTACT_SOCIAL_INSTAGRAM = "contact_instagram";
    public static final String KEY_CONTACT_SOCIAL_GOOGLE = "contact_googleplus";
    public static final String KEY_CONTACT_SOCIAL_PINTEREST = "contact_pinterest";
    public static final String KEY_CONTACT_CHAT_WHATSAPP = "contact_whatsapp";
    public static final String KEY_CONTACT_CHAT_FACEBOOK = "contact_facebook_messenger";

    public static final String KEY_CURRENT_LIVE_VERSION = "current_live_version";

    public static final String KEY_SHOW_PURCHASE_CREDITS = "show_purchase_credits";
    public static final String KEY_SHOW_MY_ORDERS = "show_orders";
    public static final String KEY_SHOW_PRODUCT_UPGRADES = "show_product_upgrades";

    /**
     * These keys all contain the substring deep_link, which is how getIntentFromPath picks them
     * out of the defaults key set; a new route needs that substring, a default path in getDefaults
     * and a case in the switch.
     */
    public static final String KEY_DEEP_LINK_LISTING_CREATE = "deep_link_listing_create",
            KEY_DEEP_LINK_USER_CREDIT_BUNDLES = "deep_link_user_credit_bundles",
            KEY_DEEP_LINK_USER_LISTINGS = "deep_link_user_listings",
            KEY_DEEP_LINK_USER_BUSINESS_DASHBOARD = "deep_link_user_business_dashboard",
            KEY_DEEP_LINK_QUICK_LISTING_CREATE = "deep_link_quick_listing_create",
            KEY_DEEP_LINK_ORDERS_LIST = "deep_link_orders_list",
            KEY_DEEP_LINK_MESSAGES = "deep_link_messages",
            KEY_DEEP_LINK_MOBILE_VERIFICATION = "deep_link_mobile_verification",
            KEY_DEEP_LINK_AUTH = "deep_link_auth";

    /**
     * Used both as the default string for the two image format keys and as the fallback when a
     * remote value is not a valid Bitmap.Config name.
     */
    private static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.RGB_565;

    /**
     * The cast keeps only the low 32 bits of the long, so a remote value above Integer.MAX_VALUE
     * wraps; for example 2147483648 comes back as -2147483648.
     */
    private int readInt(String key)
    {
        return (int) get(key).asLong();
    }

    @Override
    public int getPagingIndex()
    {
        // Same long-to-int narrowing as readInt, written inline; the other int getters below
        // follow the same pattern.
        return (int) get(KEY_PAGING_INDEX).asLong();
    }

    @Override
    public int getPremiumPrice()
    {
        return (int) get(KEY_PREMIUM_ADVERT_PRICE).asLong();
    }

    @Override
    public int getAlertCountMax()
    {
        return (int) get(KEY_ALERT_COUNT_MAX).asLong();
    }

    @Override
    public int getHomeScreenListingLimit()
    {
        return readInt(KEY_HOME_SCREEN_LISTING_LIMIT);
    }

    @Override
    public int getListingImageLimit()
    {
        return (int) get(KEY_LISTING_IMAGE_LIMIT).asLong();
    }

    @Override
    public int getBusinessLogoLimit()
    {
        return (int) get(KEY_BUSINESS_LOGO_LIMIT).asLong();
    }

    @Override
    public int getBusinessMinLogo()
    {
        return (int) get(KEY_BUSINESS_MIN_LOGO).asLong();
    }

    @Override
    public int getListingMinImages()
    {
        return (int) get(KEY_LISTING_MIN_IMAGES).asLong();
    }

    /**
     * Builds the upload Image settings from three keys: the format name plus min and max sizes,
     * which default to 1440 and 1920.
     */
    @Override
    public Image getImageUpload(Context context)
    {
        Bitmap.Config config;
        try
        {
            // valueOf needs the exact constant name, case included: "ARGB_8888" parses, while
            // "argb_8888" throws IllegalArgumentException and takes the fallback path.
            config = Bitmap.Config.valueOf(get(KEY_IMAGE_UPLOAD_CONFIG).asString());
        } catch (IllegalArgumentException e)
        {
            // The bad value is logged and reported to Crashlytics before falling back, so a
            // misconfigured remote value shows up in reports instead of crashing the upload.
            Log.e("RemoteConfig", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            config = defaultBitmapConfig;
        }
        // The sizes are read on every call, so a newly fetched remote value applies the next time
        // this method runs.
        return Image.with(context).min(readInt(KEY_IMAGE_UPLOAD_MIN)).max(readInt(KEY_IMAGE_UPLOAD_MAX)).config(config);
    }

    /**
     * Same parse and fallback as getImageUpload, but for the display format; each call with a bad
     * value logs and reports again.
     */
    @Override
    public Bitmap.Config getImageDisplayConfig()
    {
        Bitmap.Config imageConfig;
        try
        {
            imageConfig = Bitmap.Config.valueOf(get(KEY_IMAGE_DISPLAY_CONFIG).asString());
        } catch (IllegalArgumentException e)
        {
            Log.e("RemoteConfig", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            imageConfig = defaultBitmapConfig;
        }
        return imageConfig;
    }

    @Override
    public String getCheckoutSuccessPath()
    {
        return get(KEY_CHECKOUT_SUCCESS_PATH).asString();
    }

    /**
     * Starts from the map that the base class's fromDefaults returns for the lowest supported
     * version key, then adds this app's fallbacks. A new TreeMap is built on each call. Its keys
     * stay sorted, which fixes the order in which getIntentFromPath visits the deep-link keys.
     */
    @Override
    protected TreeMap<String, Object> getDefaults()
    {
        TreeMap<String, Object> map = fromDefaults(GracefulDeprecationKey.LOWEST_VERSION_SUPPORTED);

        map.put(KEY_PAGING_INDEX, 10);
        map.put(KEY_PREMIUM_ADVERT_PRICE, 1000);
        map.put(KEY_IMAGE_UPLOAD_MAX, 1920);
        map.put(KEY_IMAGE_UPLOAD_MIN, 1440);
        map.put(KEY_IMAGE_UPLOAD_CONFIG, defaultBitmapConfig.toString());
        map.put(KEY_IMAGE_DISPLAY_CONFIG, defaultBitmapConfig.toString());

        map.put(KEY_CHECKOUT_SUCCESS_PATH, DEFAULT_CHECKOUT_SUCCESS_PATH);
        map.put(KEY_ALERT_COUNT_MAX, 20);

        map.put(KEY_BUSINESS_LOGO_LIMIT, 1);
        map.put(KEY_LISTING_IMAGE_LIMIT, 15);

        // Read back in slot order by getHomeScreenCategories, so with defaults the list is jobs,
        // vehicles, home-living, fashion.
        map.put(KEY_HOME_SCREEN_CATEGORY_ONE, "jobs");
        map.put(KEY_HOME_SCREEN_CATEGORY_TWO, "vehicles");
        map.put(KEY_HOME_SCREEN_CATEGORY_THREE, "home-living");
        map.put(KEY_HOME_SCREEN_CATEGORY_FOUR, "fashion");

        map.put(KEY_HOME_SCREEN_LISTING_LIMIT, 6);

        map.put(KEY_BUSINESS_MIN_LOGO, 1);
        map.put(KEY_LISTING_MIN_IMAGES, 1);

        // The contact defaults below feed getContactUs whenever no remote value overrides them.
        map.put(KEY_CURRENT_LIVE_VERSION, 0);
        map.put(KEY_CONTACT_ADDRESS, "Example Company LTD | Example Building | Example Road, Example District");
        map.put(KEY_CONTACT_ADDRESS_POSTAL, "P.O. Box 0000 | Example City | Example Country");
        map.put(KEY_CONTACT_NUMBER_CUSTOMER_SERVICE, "+000 000 000 000");
        map.put(KEY_CONTACT_NUMBER_SALES, "+000 000 000 000");
        map.put(KEY_CONTACT_WORKTIMES, "Monday - Friday / 8:00 - 17:30");
        map.put(KEY_CONTACT_ADDRESS_URL, "http://maps.google.com/maps?z=17&q=0.0%2C0.0&ll=0.0%2C0.0");
        map.put(KEY_CONTACT_SOCIAL_FACEBOOK, "https://www.facebook.com/examplepage/");
        map.put(KEY_CONTACT_SOCIAL_TWITTER, "https://twitter.com/examplepage");
        map.put(KEY_CONTACT_SOCIAL_INSTAGRAM, "https://www.instagram.com/examplepage/");
        map.put(KEY_CONTACT_SOCIAL_GOOGLE, "https://plus.google.com/+ExamplePage");
        map.put(KEY_CONTACT_SOCIAL_PINTEREST, "");
        map.put(KEY_CONTACT_CHAT_WHATSAPP, "");
        map.put(KEY_CONTACT_CHAT_FACEBOOK, "");
        map.put(KEY_CONTACT_NAME, "");

        // Feature flags stay off unless remote config turns them on.
        map.put(KEY_SHOW_PURCHASE_CREDITS, false);
        map.put(KEY_SHOW_MY_ORDERS, false);
        map.put(KEY_SHOW_PRODUCT_UPGRADES, false);

        // getIntentFromPath compares these paths with equals, so an incoming path must match the
        // key's value exactly, including slashes and case.
        map.put(KEY_DEEP_LINK_LISTING_CREATE, "/listings/category/listing");
        map.put(KEY_DEEP_LINK_USER_CREDIT_BUNDLES, "/user/credit-bundles");
        map.put(KEY_DEEP_LINK_USER_LISTINGS, "/user/listings");
        map.put(KEY_DEEP_LINK_USER_BUSINESS_DASHBOARD, "/user/business-dashboard");
        map.put(KEY_DEEP_LINK_QUICK_LISTING_CREATE, "");
        map.put(KEY_DEEP_LINK_ORDERS_LIST, "/user/orders");
        map.put(KEY_DEEP_LINK_MESSAGES, "/user/messages");
        map.put(KEY_DEEP_LINK_MOBILE_VERIFICATION, "/user/profile/mobile-verify/confirm");
        map.put(KEY_DEEP_LINK_AUTH, "/auth");

        return map;
    }

    /**
     * path must be non-null because path.equals is called on it. The loop has no early exit, so
     * all deep-link keys are checked; if two keys hold the same path, the alphabetically last key
     * decides the result. The method returns null when nothing matches. With defaults,
     * "/user/orders" matches deep_link_orders_list and yields the OrdersListActivity intent.
     */
    @Override
    public Intent getIntentFromPath(String path, Context context)
    {
        // Only the key set is taken from the defaults. The compared values come from get(key), so
        // a remote override of a path changes which incoming path routes to that screen.
        Set<String> keys = getDefaults().keySet();
        Intent intent = null;
        for (String key : keys)
        {
            // This is a substring test, so any key name containing deep_link is treated as a
            // route.
            if (key.contains("deep_link"))
            {
                // A later match overwrites intent, including with null through the default branch.
                if (path.equals(get(key).asString()))
                {
                    switch (key)
                    {
                        case KEY_DEEP_LINK_LISTING_CREATE:
                            intent = ListingCreateActivity.getListingIntent(context);
                            break;
                        case KEY_DEEP_LINK_USER_CREDIT_BUNDLES:
                            intent = CreditBundleActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_USER_LISTINGS:
                            intent = MyListingsActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_USER_BUSINESS_DASHBOARD:
                            intent = MyBusinessesActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_QUICK_LISTING_CREATE:
                            intent = ListingCreateActivity.getQuickListingIntent(context);
                            break;
                        case KEY_DEEP_LINK_ORDERS_LIST:
                            intent = OrdersListActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_MESSAGES:
                            intent = MessagesActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_MOBILE_VERIFICATION:
                            intent = MobileVerificationActivity.getIntent(context);
                            break;
                        case KEY_DEEP_LINK_AUTH:
                            intent = LoginMethodActivity.getIntent(context);
                            break;
                        default:
                            // a matching deep link key without a known screen clears the result
                            intent = null;
                            break;
                    }
                }
            }

        }
        return intent;
    }

    /**
     * Returns a new four-element list in fixed order, one to four, each slug taken from its own
     * key.
     */
    @Override
    public List<String> getHomeScreenCategories()
    {
        List<String> slugs = new ArrayList<>(4);

        slugs.add(get(KEY_HOME_SCREEN_CATEGORY_ONE).asString());
        slugs.add(get(KEY_HOME_SCREEN_CATEGORY_TWO).asString());
        slugs.add(get(KEY_HOME_SCREEN_CATEGORY_THREE).asString());
        slugs.add(get(KEY_HOME_SCREEN_CATEGORY_FOUR).asString());

        return slugs;
    }

    /**
     * Builds a new Contact on each call from fourteen string keys, so callers get the values
     * current at call time rather than a shared object.
     */
    @Override
    public Contact getContactUs()
    {
        Contact contactUs = new Contact();
        contactUs.setAddress(get(KEY_CONTACT_ADDRESS).asString());
        contactUs.setAddressPostal(get(KEY_CONTACT_ADDRESS_POSTAL).asString());
        contactUs.setAddressUrl(get(KEY_CONTACT_ADDRESS_URL).asString());
        contactUs.setChatFacebook(get(KEY_CONTACT_CHAT_FACEBOOK).asString());
        contactUs.setChatWhatsapp(get(KEY_CONTACT_CHAT_WHATSAPP).asString());
        contactUs.setName(get(KEY_CONTACT_NAME).asString());
        contactUs.setNumberCustomerService(get(KEY_CONTACT_NUMBER_CUSTOMER_SERVICE).asString());
        contactUs.setNumberSales(get(KEY_CONTACT_NUMBER_SALES).asString());
        contactUs.setSocialFacebook(get(KEY_CONTACT_SOCIAL_FACEBOOK).asString());
        contactUs.setSocialTwitter(get(KEY_CONTACT_SOCIAL_TWITTER).asString());
        contactUs.setSocialGoogle(get(KEY_CONTACT_SOCIAL_GOOGLE).asString());
        contactUs.setSocialInstagram(get(KEY_CONTACT_SOCIAL_INSTAGRAM).asString());
        contactUs.setSocialPinterest(get(KEY_CONTACT_SOCIAL_PINTEREST).asString());
        contactUs.setWorktimes(get(KEY_CONTACT_WORKTIMES).asString());

        return contactUs;
    }

    /**
     * Each flag defaults to false in getDefaults.
     */
    @Override
    public boolean shouldShowPurchaseCredits()
    {
        return get(KEY_SHOW_PURCHASE_CREDITS).asBoolean();
    }

    @Override
    public boolean shouldShowMyOrders()
    {
        return get(KEY_SHOW_MY_ORDERS).asBoolean();
    }

    @Override
    public boolean shouldShowUpgrades()
    {
        return get(KEY_SHOW_PRODUCT_UPGRADES).asBoolean();
    }

    /**
     * Read as long without narrowing, unlike the int getters; the default is 0.
     */
    @Override
    public long getCurrentLiveVersion()
    {
        return get(KEY_CURRENT_LIVE_VERSION).asLong();
    }

    @Override
    protected int getCacheSeconds()
    {
        return 43200; // 12 hours in seconds
    }

    /**
     * Fixed to false here regardless of build type; the base class decides what this switch
     * changes.
     */
    @Override
    protected boolean isDebug()
    {
        return false;
    }


    /**
     * Covers only a subset of keys. image_upload_config is printed as the raw string, while
     * image_display_config goes through the parser, so building this text can log and report a bad
     * display value. The Contact part is built fresh by getContactUs and relies on Contact's own
     * toString.
     */
    @Override
    public String toString()
    {
        return "RemoteConfig: {paging_index : " + getPagingIndex() + ", premium_advert_price : " + getPremiumPrice() + ", image_upload_max : " + readInt(KEY_IMAGE_UPLOAD_MAX) + ", image_upload_min : " + readInt(KEY_IMAGE_UPLOAD_MIN) + ", image_upload_config : " + get(KEY_IMAGE_UPLOAD_CONFIG).asString() + ", image_display_config : " + getImageDisplayConfig() + ", checkout_success_path : " + getCheckoutSuccessPath() + ", business_logo_limit : " + getBusinessLogoLimit() + ", listing_image_limit : " + getListingImageLimit() + ", alert_count_max : " + getAlertCountMax() + ", Contact" + getContactUs() + "}";
    }

}
