/*
 * String constants for the parts of an analytics event that AnalyticsBuilder assembles, grouped by
 * prefix. AREA_, SOURCE_ and ACTION_ values are the segments of the event action. CATEGORY_ values
 * are the event category and LABEL_ values the label. KEY_ values are names in the extras map. For
 * example AREA_DIALOG with ACTION_POSITIVE and no source yields the action "dialog_positive".
 */
package africa.roam.horizontal.analytics;

/**
 * Keeps analytics very simple
 * <p>
 * Note: when making a distinction between new and old pages, use new as the distinction
 * Note: area - what area in the app, for example details
 * Note: source - site element which fired this item, for example contact_us
 * Note: action - use breadcrumb (from previous fire call), with the action appended, so can see story that user has walked
 */
public class AnalyticsKeys {
    /**
     * Area values, passed to setArea; the area is the first segment of the joined action and is
     * dropped if empty.
     */
    public static final String AREA_ACTION = "action";
    public static final String AREA_ACTION_BAR = "action_bar";
    public static final String AREA_BURGER_MENU = "burger";
    public static final String AREA_CONTACT_US = "contact_us";
    public static final String AREA_CREDITS = "credits";
    public static final String AREA_DETAILS = "details";
    public static final String AREA_DIALOG = "dialog";
    public static final String AREA_FLOATING_MENU = "floating";
    public static final String AREA_HOME_CARD = "home_card";
    public static final String AREA_MOBILE = "mobile";
    public static final String AREA_NEW = "new";
    public static final String AREA_SETTINGS = "settings";
    public static final String AREA_UPGRADE = "upgrade";
    public static final String AREA_USER = "user";

    /**
     * Action values, passed to setAction; the action is the last segment of the joined action.
     */
    public static final String ACTION_CALL = "call";
    public static final String ACTION_CANCELLED = "cancelled";
    public static final String ACTION_CHANGED = "changed";
    public static final String ACTION_CHAT = "chat";
    public static final String ACTION_CLICKED = "clicked";
    public static final String ACTION_CRASH = "crash";
    public static final String ACTION_EMAIL = "email";
    public static final String ACTION_ENQUIRE = "enquire";
    public static final String ACTION_JOB_INSTRUCTIONS = "job_instructions";
    public static final String ACTION_NEGATIVE = "negative";
    public static final String ACTION_POSITIVE = "positive";
    public static final String ACTION_PURCHASED = "purchased";
    /**
     * Ends with an underscore, so text appended directly forms one token; set on its own in a
     * joined action it leaves a trailing underscore, e.g. "dialog_redirect_".
     */
    public static final String ACTION_REDIRECT = "redirect_";
    public static final String ACTION_SEARCH = "search";
    /**
     * Has the same trailing underscore as ACTION_REDIRECT.
     */
    public static final String ACTION_SHARE = "share_";
    public static final String ACTION_UNKNOWN = "unknown";
    public static final String ACTION_WEBSITE = "website";
    public static final String ACTION_WHATSAPP = "whatsapp";

    /**
     * Category values, passed to setCategory and sent unchanged as the event category;
     * AnalyticsDialog uses app_tracking.
     */
    public static final String CATEGORY_APP_TRACKING = "app_tracking";
    public static final String CATEGORY_FORGOT_PASSWORD = "forgot_password";
    public static final String CATEGORY_LEADS = "leads";
    public static final String CATEGORY_LISTING = "listing";
    public static final String CATEGORY_LOGIN = "login";
    public static final String CATEGORY_SCREEN_VIEW = "screen_view";
    public static final String CATEGORY_SCS = "scs";
    public static final String CATEGORY_SEARCH = "search";
    public static final String CATEGORY_UPGRADE = "upgrade";
    public static final String CATEGORY_REGISTRATION = "registration";
    public static final String CATEGORY_DEBUG = "debug";

    /**
     * Extras map keys. Data mode, enquiry id, language, listing id, listing type, search term,
     * slug and user id are seeded by AnalyticsBuilder.Extras with "0" or the current language. The
     * other keys are absent unless added, for example as one-time extras.
     */
    public static final String KEY_CREDIT_VALUE = "credit_value";
    public static final String KEY_DATA_MODE = "data_mode";
    public static final String KEY_ENQUIRY_ID = "enquiry_id";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_LISTING_ID = "listing_id";
    public static final String KEY_LISTING_TYPE = "listing_type";
    public static final String KEY_SEARCH_TERM = "search_term";
    public static final String KEY_SLUG = "slug";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_BUSINESS_ID = "business_id";
    public static final String KEY_SCREEN = "screen";
    public static final String KEY_LOG = "log";
    public static final String KEY_URL = "url";

    /**
     * Label values, passed to setLabel and sent as the event label; a null label is sent as an
     * empty string.
     */
    public static final String LABEL_BURGER_MENU = "burger_menu";
    public static final String LABEL_PAUSE = "on_pause";
    public static final String LABEL_RESUME = "on_resume";
    public static final String LABEL_START_UP = "start_up";
    public static final String LABEL_DEBUG_BASE_LIST_FRAGMENT_NULL = "null_base_list_fragment_243";
    public static final String LABEL_SUCCESS = "success";
    public static final String LABEL_FAILURE = "failure";

    /**
     * Source values, passed to setSource; the source is the middle segment of the joined action,
     * between area and action.
     */
    public static final String SOURCE_ALERTS = "alerts";
    public static final String SOURCE_APP_UPGRADE = "app_upgrade";
    public static final String SOURCE_BUSINESS = "business";
    public static final String SOURCE_BUSINESS_MINE = "my_business";
    public static final String SOURCE_CONTACT_US = "contact_us";
    public static final String SOURCE_CREDITS_BUY = "but_credits";
    /**
     * Same text as KEY_DATA_MODE, but used as an action segment rather than as an extras key.
     */
    public static final String SOURCE_DATA_MODE = "data_mode";
    public static final String SOURCE_DEVELOPER = "developer";
    public static final String SOURCE_FAVOURITES = "favourites";
    public static final String SOURCE_FORGOT_PASSWORD = "forgot_password";
    public static final String SOURCE_HOMEPAGE = "homepage";
    public static final String SOURCE_LANGUAGE = "language";
    public static final String SOURCE_LISTINGS = "listings";
    public static final String SOURCE_LISTINGS_MINE = "my_listings";
    public static final String SOURCE_LISTING_CREATE = "listing_create";
    public static final String SOURCE_LISTING_CREATE_QUICK = "listing_create_quick";
    public static final String SOURCE_LISTING_UPGRADE = "listing_upgrade";
    public static final String SOURCE_LOGIN = "login";
    public static final String SOURCE_LOGOUT = "logout";
    public static final String SOURCE_MESSAGES = "messages";
    public static final String SOURCE_MY_ACCOUNT = "my_account";
    public static final String SOURCE_ORDERS = "orders";
    public static final String SOURCE_ORDERS_OVERVIEW = "orders_overview";
    public static final String SOURCE_POST = "post";
    public static final String SOURCE_PROFILE = "profile";
    public static final String SOURCE_QUICK_LISTINGS = "quick_listings";
    public static final String SOURCE_REGISTRATION = "registration";
    public static final String SOURCE_SETTINGS = "settings";
    public static final String SOURCE_VERIFICATION = "verification";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private AnalyticsKeys() {
    }
}
