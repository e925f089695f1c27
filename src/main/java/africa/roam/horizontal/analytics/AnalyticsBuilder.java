/*
 * Fluent builder for one analytics event: callers chain setters for category, area, source, action
 * and label, then call log. log records the builder with AnalyticsDebugger, then either prints it
 * to Logcat in debug mode or sends it through the injected Analytics service. Every event carries
 * a copy of the process-wide Extras map, refreshed with data mode and user id each time a builder
 * is created. Any one-time extras of this builder are laid over that copy. The action sent is
 * area, source and action joined by underscores, with empty parts dropped.
 */
package africa.roam.horizontal.analytics;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.Language;
import africa.roam.horizontal.utils.LanguageManager;

import android.text.TextUtils;
import android.util.Log;

import com.oneafricamedia.library.Analytics;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Builds and logs analytics events in the following format...
 *
 * category: listings etc
 * action: area_source_action, where parts that are not set are skipped along with their underscore
 * label: extra information to assist with categorizing further
 *
 * Shared extras are held in a static store.
 */
public class AnalyticsBuilder {
    /**
     * Shared by all builders and created on first use in getExtras; values set on it persist for
     * every later event.
     */
    private static AnalyticsBuilder.Extras extras;

    @Inject
    Analytics analytics;

    @Inject
    UserBroker userBroker;

    @Inject
    SettingsBroker settingsBroker;

    private String category;
    private String action;
    private String label;
    private String area;
    private String source;

    private HashMap<String, String> oneTimeExtras;

    private boolean debug;

    private AnalyticsBuilder() {
        this.debug = false;
        // Injection must come before the next line, which reads settingsBroker.
        HorizontalApplication.component().inject(this);
        getExtras().setDataMode(settingsBroker.getDataSaverMode().getAnalyticsValue());

        // Without a signed-in user the previously stored user id stays, which is "0" until one has
        // been set.
        if (userBroker != null && userBroker.getUser() != null) {
            getExtras().setUserId(userBroker.getUser().getId());
        }
    }

    private String getEventAction() {
        // Example: area "dialog", source null and action "positive" give "dialog" and then
        // "dialog_positive"; all three empty give "".
        String action = joinNonEmpty("", area, source, this.action);
        return action == null ? "" : action;
    }

    private String getSafeCategory() {
        return category == null ? "" : category;
    }

    private String getSafeLabel() {
        return label == null ? "" : label;
    }

    /**
     * Sample chain; with debug on it only prints, showing the event_action "area_source_action".
     */
    public static void example() {
        AnalyticsBuilder.init()
                .setDebug(true)
                .setCategory("category")
                .setArea("area")
                .setSource("source")
                .setLabel("label")
                .setAction("action")
                .log();
    }

    public static Extras getExtras() {
        if (extras == null) {
            extras = new Extras();
        }

        return extras;
    }

    public static AnalyticsBuilder init() {
        return new AnalyticsBuilder();
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value.
     */
    public AnalyticsBuilder addOneTimeExtra(String key, String value) {
        if (oneTimeExtras == null) {
            oneTimeExtras = new HashMap<>();
        }

        oneTimeExtras.put(key, value);
        return this;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Builds a new map on each call, so the shared extras are not altered; one-time extras
     * overwrite shared keys of the same name.
     */
    public HashMap<String, String> getEventExtras() {
        HashMap<String, String> extras = new HashMap<>();

        extras.putAll(getExtras().get());

        if (oneTimeExtras != null) {
            extras.putAll(oneTimeExtras);
        }

        return extras;
    }

    public void log() {
        // The debugger receives the builder in both modes, before anything is printed or sent.
        AnalyticsDebugger.init().addPath(this);

        if (debug) {
            Log.i("Analytics", toString());
        } else {
            analytics.logEvent(getSafeCategory(), getEventAction(), getSafeLabel(), getEventExtras());
        }
    }

    public AnalyticsBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public AnalyticsBuilder setArea(String area) {
        this.area = area;
        return this;
    }

    public AnalyticsBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public AnalyticsBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AnalyticsBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Stores the given map itself, so later addOneTimeExtra calls write into that same map.
     */
    public AnalyticsBuilder setOneTimeExtras(HashMap<String, String> oneTimeExtras) {
        this.oneTimeExtras = oneTimeExtras;

        return this;
    }

    public AnalyticsBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public String toString() {
        return "\n" +
                "Analytics:\n" +
                "event_category: " + getSafeCategory() + "\n" +
                "event_action: " + getEventAction() + "\n" +
                "event_label: " + getSafeLabel() + "\n" +
                "event_extras: " + getEventExtras();
    }

    /**
     * glue is the running result: an underscore is inserted only once it already holds text, and
     * null or empty inputs are skipped.
     */
    private String joinNonEmpty(String glue, String... inputs) {
        for (String input : inputs) {
            if (!TextUtils.isEmpty(input)) {
                if (!TextUtils.isEmpty(glue)) {
                    glue += "_";
                }
                glue += input;
            }
        }

        return glue;
    }

    /**
     * Builds a fresh, re-injected builder with the same event fields; debug is not carried over,
     * and the one-time extras map is shared with this builder rather than copied.
     */
    @Override
    public AnalyticsBuilder clone() {
        return init()
                .setCategory(category)
                .setLabel(label)
                .setAction(action)
                .setSource(source)
                .setArea(area)
                .setOneTimeExtras(oneTimeExtras);
    }

    /**
     * Overwrites this builder's label for this call and any later log call.
     */
    public void log(String label) {
        this.label = label;
        log();
    }

    /**
     * Key-value store of the extras sent with every event; each key is seeded in the constructor,
     * so all of them are always present.
     */
    public static class Extras {
        public static final int NO_ID = -1;

        private HashMap<String, String> values;

        /**
         * Null or empty values are stored as "0", so every key holds some non-empty text.
         */
        private void putValue(String name, String value) {
            if (TextUtils.isEmpty(value)) {
                value = "0";
            }

            values.put(name, value);
        }

        private Extras() {
            values = new HashMap<>();

            setListingId("0");
            setListingType("0");

            setEnquiryId("0");
            setSlug("0");
            setSearchTerm("0");

            setDataMode("0");
            setUserId("0");
            // The language is read from LanguageManager when the store is created and changes
            // later only through setLanguage.
            setLanguage(LanguageManager.getLanguage());
        }

        public HashMap<String, String> get() {
            return values;
        }

        public Extras setDataMode(String dataMode) {
            putValue(AnalyticsKeys.KEY_DATA_MODE, dataMode);
            return this;
        }

        public Extras setEnquiryId(String enquiryId) {
            putValue(AnalyticsKeys.KEY_ENQUIRY_ID, enquiryId);
            return this;
        }

        public Extras setLanguage(Language language) {
            putValue(AnalyticsKeys.KEY_LANGUAGE, language.getIso());
            return this;
        }

        public Extras setListingId(String listingId) {
            putValue(AnalyticsKeys.KEY_LISTING_ID, listingId);
            return this;
        }

        public Extras setListingType(String type) {
            putValue(AnalyticsKeys.KEY_LISTING_TYPE, type);
            return this;
        }

        public Extras setSearchTerm(String searchTerm) {
            putValue(AnalyticsKeys.KEY_SEARCH_TERM, searchTerm);
            return this;
        }

        public Extras setSlug(String slug) {
            putValue(AnalyticsKeys.KEY_SLUG, slug);
            return this;
        }

        public Extras setUserId(String userId) {
            putValue(AnalyticsKeys.KEY_USER_ID, userId);
            return this;
        }
    }
}
