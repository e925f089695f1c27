/*
 * Keeps app settings and small pieces of state in one private SharedPreferences file. Single
 * values sit under fixed keys with a default returned when the key is absent; lists and maps
 * (favourites, chat threads, cache expiries, landing cards, listing views, user paths) are stored
 * as JSON strings and changed by reading the whole value, editing it and writing it back. Every
 * write uses apply(), which updates the in-memory preferences at once and saves to disk in the
 * background, so a read right after a write sees the new value. Favourite ids are also cached in a
 * static list shared by all instances, and a listener set through setListener is notified of key
 * changes until removeListener.
 */
package africa.roam.horizontal.repositories.horizontal;

import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.objects.Language;
import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.listings.ListingViews;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.utils.GsonUtils;
import africa.roam.horizontal.utils.VentureConstant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SharedPrefsRepository implements SettingsRepository<SharedPrefsRepository.Listener> {

    /**
     * Public so other code can use the same keys; DATA_SAVER_MODE holds the mode id and LANGUAGE
     * the ISO code.
     */
    public static final String DATA_SAVER_MODE = "DATA_SAVER_MODE";
    public static final String LANGUAGE = "language";
    public static final String API_BASE_URL = "base_api_url";

    private SharedPreferences preferences;
    /**
     * Loaded once per process on first use and then shared by every instance; add and remove
     * change this list in place before saving it. clear("favourite_ids") removes only the stored
     * string and leaves this list as it is.
     */
    private static ArrayList<Long> favouriteIds;
    /**
     * Held here so that removeListener can unregister it, and because SharedPreferences keeps
     * registered listeners only through weak references.
     */
    private Listener listener;

    public SharedPrefsRepository(Context context) {
        // Changing the formatted file name starts from empty settings.
        preferences = context.getSharedPreferences(String.format("co.%s.sharedPrefs", "zoomTanzania"), Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    /**
     * Returns null when the key is absent or empty, and also when the stored JSON cannot be
     * parsed, after logging the error.
     */
    private HashMap<String, Long> getCacheListingExpiryMap() {
        Gson gson = new Gson();
        String json = preferences.getString("cache_listing_expiry", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return gson.fromJson(json, getCacheListingExpiryType());
            } catch (JsonSyntaxException e) {
                Log.e("SharedPrefs", e.getMessage(), e);
            }
        }
        return null;
    }

    private Type getCacheListingExpiryType() {
        return new TypeToken<HashMap<String, Long>>() {
        }.getType();
    }

    /**
     * Parsed with the raw HashMap type; Gson turns JSON true and false into Boolean values, so the
     * map still holds Booleans. Malformed JSON is not caught here.
     */
    private HashMap<String, Boolean> getLandingCardMap() {
        Gson gson = new Gson();
        String json = preferences.getString("should_show_landing_card", null);
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, HashMap.class);
        }
        return null;
    }

    /**
     * Defaults to 85 when never stored, which makes shouldUpgrade keep a set flag.
     */
    private int getUpgradeVersion() {
        return preferences.getInt("should_upgrade_version", 85);
    }

    /**
     * Returns an empty list when nothing is stored, so addUserPath can always append.
     */
    private ArrayList<String> getUserPathList() {
        Gson gson = new Gson();
        String savedList = getUserPath();
        if (!TextUtils.isEmpty(savedList)) {
            return gson.fromJson(savedList, ArrayList.class);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void addAppOpen() {
        // Read, add one, write; because apply() updates memory at once, two calls in a row count
        // as two.
        int count = getAppOpenCount() + 1;
        getEditor().putInt("app_open_count", count).apply();
    }

    @Override
    public void addCacheListingExpiry(String isoId, Long expireAt) {
        Gson gson = new Gson();
        HashMap<String, Long> map = getCacheListingExpiryMap();
        if (map == null) {
            map = new HashMap<>();
        }
        // A second call for the same iso id replaces its expiry time.
        map.put(isoId, expireAt);
        getEditor().putString("cache_listing_expiry", gson.toJson(map, getCacheListingExpiryType())).apply();
    }

    @Override
    public void addChatThreadId(long listingId, long threadId) {
        HashMap<Long, Long> threadIds = getChatThreadIds();
        // The map is a fresh copy decoded from the stored string, so the change only sticks
        // because setChatThreadIds writes it back.
        threadIds.put(listingId, threadId);
        setChatThreadIds(threadIds);
    }

    @Override
    public void addFavouriteId(long favouriteId) {
        ArrayList<Long> allFavouriteId = getAllFavouriteIds();
        // Duplicates are ignored, and the changed flag is raised only when an id is really added.
        if (!allFavouriteId.contains(favouriteId)) {
            setFavouriteChanged(true);
            allFavouriteId.add(favouriteId);
            getEditor().putString("favourite_ids", GsonUtils.convert(allFavouriteId)).apply();
        }
    }

    @Override
    public void addUserPath(String path, String methodName) {
        ArrayList<String> paths = getUserPathList();
        // Each entry reads "nanoTime : path : methodName"; System.nanoTime orders entries within
        // one run but is not a clock time. The list grows until resetUserPath removes it.
        paths.add((System.nanoTime() + " : " + path + " : " + methodName));
        Gson gson = new Gson();
        getEditor().putString("debug_user_path", gson.toJson(paths, ArrayList.class)).apply();
    }

    @Override
    public void clear(String key) {
        getEditor().remove(key).apply();
    }

    @Override
    public ArrayList<Long> getAllFavouriteIds() {
        if (favouriteIds == null) {
            // Returns the cached list itself, not a copy, so changes made by callers affect the
            // shared cache.
            favouriteIds = GsonUtils.asLongArray(preferences.getString("favourite_ids", null), new ArrayList<Long>());
        }
        return favouriteIds;
    }

    @Override
    public int getAppOpenAtListingPost() {
        return preferences.getInt("app_open_count_at_listing_post", 0);
    }

    @Override
    public int getAppOpenCount() {
        return preferences.getInt("app_open_count", 0);
    }

    @Override
    public String getBaseUrl() {
        return preferences.getString(API_BASE_URL, null);
    }

    @Override
    public Long getCacheListingExpiry(String isoId) {
        HashMap<String, Long> map = getCacheListingExpiryMap();
        // Null when no expiry was ever stored for the iso id or the stored map cannot be read.
        if (map != null && map.containsKey(isoId)) {
            return map.get(isoId);
        }
        return null;
    }

    @Override
    public Long getChatThreadId(long listingId) {
        HashMap<Long, Long> threadIds = getChatThreadIds();
        // The long id is boxed to Long for the lookup, matching the Long keys.
        if (threadIds.containsKey(listingId)) {
            return threadIds.get(listingId);
        }
        return -1L;
    }

    @Override
    public HashMap<Long, Long> getChatThreadIds() {
        return GsonUtils.asLongLongHashMap(getString("chat_thread_ids"), new HashMap<Long, Long>());
    }

    @Override
    public DataSaverModes getDataSaverMode() {
        // Without a stored id, the default mode's id is mapped back through fromId.
        return DataSaverModes.fromId(preferences.getInt(DATA_SAVER_MODE, VentureConstant.DEFAULT_DATA_MODE.getId()));
    }

    public String getFirebaseToken() {
        return getString("firebase_token");
    }

    @Override
    public Language getLanguage() {
        return Language.fromIso(preferences.getString(LANGUAGE, VentureConstant.DEFAULT_LANGUAGE_ISO));
    }

    @Override
    public long getListingPostedId() {
        return preferences.getLong("listing_posted_id", -1);
    }

    @Override
    public int getListingsPhoneViews() {
        return preferences.getInt("listings_phone_views", 0);
    }

    @Override
    public int getListingsViews() {
        return preferences.getInt("listings_views", 0);
    }

    @Override
    public HashMap<String, ListingViews> getAllListingViews() {
        // Gson returns null for a null string, so with no stored key the method returns an empty
        // map; each call decodes a new map.
        Type type = new TypeToken<HashMap<String, ListingViews>>() {}.getType();
        HashMap<String, ListingViews> views = new Gson().fromJson(preferences.getString("listing_views", null), type);
        return views != null ? views : new HashMap<String, ListingViews>();
    }

    @Override
    public void clearListingViews() {
        getEditor().remove("listing_views").apply();
    }

    /**
     * Counts one event of a listing ("view", "phone", "whatsapp" or "telegram") in the stored
     * listing views, which ListingViewsUpdate sends in bulk.
     */
    public void addListingView(String listingId, String type) {
        // Example: on empty storage, addListingView("42", "phone") creates a ListingViews with id
        // 42, raises its phone count by one and stores {"42": ...}; a second call raises the same
        // entry again.
        HashMap<String, ListingViews> views = getAllListingViews();
        ListingViews listingViews = views.get(listingId);
        if (listingViews == null) {
            listingViews = new ListingViews();
            // Long.parseLong throws NumberFormatException for a non-numeric id, but only when the
            // listing has no entry yet.
            listingViews.setId(Long.parseLong(listingId));
            views.put(listingId, listingViews);
        }
        switch (type) {
            case "phone":
                listingViews.setPhoneViews(listingViews.getPhoneViews() + 1);
                break;
            case "whatsapp":
                listingViews.setWhatsappViews(listingViews.getWhatsappViews() + 1);
                break;
            case "telegram":
                listingViews.setTelegramViews(listingViews.getTelegramViews() + 1);
                break;
            // "view" and any unknown type land here and raise the plain view count.
            default:
                listingViews.setViews(listingViews.getViews() + 1);
                break;
        }
        // The whole map is rewritten, since the one from getAllListingViews is a detached copy.
        getEditor().putString("listing_views", new Gson().toJson(views)).apply();
    }

    public Device getLoggedInDevice() {
        // Null when no device was saved or after saveLoggedInDevice(null).
        if (preferences.contains("logged_in_device")) {
            return new Gson().fromJson(preferences.getString("logged_in_device", null), Device.class);
        } else {
            return null;
        }
    }

    @Override
    public int getNewMessageCount() {
        return preferences.getInt("MESSAGE_COUNT", 0);
    }

    @Override
    public boolean getQuickPostIntroViewed() {
        if (preferences.contains("quick_post_intro_viewed")) {
            return preferences.getBoolean("quick_post_intro_viewed", false);
        }
        return false;
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public int getUnreadMessagesCount() {
        return preferences.getInt("unread_messages_count", 0);
    }

    @Override
    public long getUpgradeDialogShownVersion() {
        // Defaults to 85 when no version was stored.
        return preferences.getLong("dialog_shown_version", 85);
    }

    @Override
    public String getUserPath() {
        return preferences.getString("debug_user_path", null);
    }

    @Override
    public boolean hasFavouriteChanged() {
        return preferences.getBoolean("favourites_changed", false);
    }

    @Override
    public void introDone() {
        getEditor().putBoolean("SHOW_INTRO", false).apply();
    }

    @Override
    public boolean listingPosted() {
        return preferences.getBoolean("listing_posted", false);
    }

    @Override
    public boolean mustShowIntro() {
        // True until introDone stores false.
        return preferences.getBoolean("SHOW_INTRO", true);
    }

    @Override
    public void quickPostIntroViewed() {
        getEditor().putBoolean("quick_post_intro_viewed", true).apply();
    }

    @Override
    public void removeFavouriteId(long favouriteId) {
        ArrayList<Long> allFavouriteId = getAllFavouriteIds();
        if (allFavouriteId.contains(favouriteId)) {
            setFavouriteChanged(true);
            // Long.valueOf makes this remove(Object), which removes the id; passing the bare long
            // would pick remove(int) and remove by index.
            allFavouriteId.remove(Long.valueOf(favouriteId));
            getEditor().putString("favourite_ids", GsonUtils.convert(allFavouriteId)).apply();
        }
    }

    @Override
    public void removeListener() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void resetUserPath() {
        getEditor().remove("debug_user_path").apply();
    }

    public void saveFirebaseToken(String token) {
        saveString("firebase_token", token);
    }

    public void saveLoggedInDevice(Device device) {
        // A null device removes the stored one, so getLoggedInDevice then returns null.
        if (device != null) {
            Gson gson = new Gson();
            getEditor().putString("logged_in_device", gson.toJson(device, Device.class)).apply();
        } else if (preferences.contains("logged_in_device")) {
            getEditor().remove("logged_in_device").apply();
        }
    }

    @Override
    public void saveString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    @Override
    public void setAllListingsViews(int listingsViews, int listingsPhoneViews) {
        // The two counts are written by separate apply() calls, each replacing the previous value.
        getEditor().putInt("listings_views", listingsViews).apply();
        getEditor().putInt("listings_phone_views", listingsPhoneViews).apply();
    }

    @Override
    public void setChatThreadIds(HashMap<Long, Long> chatIds) {
        getEditor().putString("chat_thread_ids", GsonUtils.convert(chatIds)).apply();
    }

    @Override
    public void setFavouriteChanged(boolean hasChanged) {
        getEditor().putBoolean("favourites_changed", hasChanged).apply();
    }

    @Override
    public void setFavouriteIds(ArrayList<Long> favouriteIds) {
        getEditor().putString("favourite_ids", GsonUtils.convert(favouriteIds)).apply();
        // The static cache now refers to the caller's list, so later changes to that list show up
        // in getAllFavouriteIds.
        SharedPrefsRepository.favouriteIds = favouriteIds;
    }

    @Override
    public void setLanguage(Language language) {
        getEditor().putString(LANGUAGE, language.getIso()).apply();
        // Keeps the analytics extras on the same language as the stored setting.
        AnalyticsBuilder.getExtras().setLanguage(language);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        // Setting a new listener does not unregister one set earlier; removeListener unregisters
        // only this one.
        preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    public void setListingPosted(boolean posted) {
        setListingPosted(posted, -1L);
    }

    @Override
    public void setListingPosted(boolean posted, long listingId) {
        getEditor().putBoolean("listing_posted", posted).apply();
        if (posted) {
            // Snapshots the current open count, so getAppOpenCount minus getAppOpenAtListingPost
            // gives launches since the post. Passing false leaves the snapshot and the id
            // untouched.
            getEditor().putInt("app_open_count_at_listing_post", getAppOpenCount()).apply();
        }
        // Only positive ids are stored, so the -1 from the one-argument overload keeps the
        // previous id.
        if (listingId > 0L) {
            getEditor().putLong("listing_posted_id", listingId).apply();
        }
    }

    @Override
    public void setNewMessageCount(int messageCount) {
        getEditor().putInt("MESSAGE_COUNT", messageCount).apply();
    }

    @Override
    public void setShouldLogoutOnPasswordChange(boolean logout) {
        getEditor().putBoolean("should_logout_after_password_change", logout).apply();
    }

    @Override
    public void setShouldLogoutOnResume(boolean logout) {
        getEditor().putBoolean("should_logout_on_resume", logout).apply();
    }

    @Override
    public void setShouldShowUnreadMessages(boolean shouldShow) {
        getEditor().putBoolean("show_unread_messages", shouldShow).apply();
    }

    @Override
    public void setShouldUpdateUser(boolean shouldUpdate) {
        getEditor().putBoolean("UPDATE_USER", shouldUpdate).apply();
    }

    @Override
    public void setShouldUpgrade(boolean shouldUpgrade) {
        getEditor().putBoolean("should_upgrade", shouldUpgrade).apply();
        // true stores version 85 and false stores -1, which shouldUpgrade compares against.
        if (shouldUpgrade) {
            setUpgradeVersion(85);
        } else {
            setUpgradeVersion(-1);
        }
    }

    @Override
    public void setUnreadMessagesCount(int unreadMessagesCount) {
        getEditor().putInt("unread_messages_count", unreadMessagesCount).apply();
    }

    @Override
    public void setUpgradeDialogShownVersion(long version) {
        getEditor().putLong("dialog_shown_version", version).apply();
    }

    @Override
    public void setUpgradeModalViewed(boolean viewed) {
        getEditor().putBoolean("show_upgrade_modal", viewed).apply();
    }

    @Override
    public boolean shouldLogoutOnPasswordChange() {
        // Defaults to true when never set.
        return preferences.getBoolean("should_logout_after_password_change", true);
    }

    @Override
    public boolean shouldLogoutOnResume() {
        return preferences.getBoolean("should_logout_on_resume", false);
    }

    @Override
    public void shouldShowLandingCard(String method, boolean shouldShow) {
        Gson gson = new Gson();
        HashMap<String, Boolean> map = getLandingCardMap();
        if (map == null) {
            map = new HashMap<>();
        }
        // Keeps one flag per method name; setting it again replaces the earlier flag.
        map.put(method, shouldShow);
        getEditor().putString("should_show_landing_card", gson.toJson(map)).apply();
    }

    @Override
    public boolean shouldShowLandingCard(String method) {
        HashMap<String, Boolean> map = getLandingCardMap();
        if (map != null && map.containsKey(method)) {
            return map.get(method);
        }
        // A method name never stored reads as true.
        return true;
    }

    @Override
    public boolean shouldShowUnreadMessages() {
        return preferences.getBoolean("show_unread_messages", false);
    }

    @Override
    public boolean shouldShowUpgradeModal(boolean forMakeListing) {
        if (forMakeListing) {
            // setUpgradeModalViewed writes this same key, so its argument is what is returned
            // here; true when never written.
            if (preferences.contains("show_upgrade_modal")) {
                return preferences.getBoolean("show_upgrade_modal", false);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldUpdateUser() {
        return preferences.getBoolean("UPDATE_USER", true);
    }

    @Override
    public boolean shouldUpgrade() {
        boolean shouldUpgrade = preferences.getBoolean("should_upgrade", false);
        // Example: a flag set with version 85, or with no version stored, returns true; a version
        // below 85 clears the flag through setShouldUpgrade(false) and returns false.
        if (shouldUpgrade && 85 > getUpgradeVersion()) {
            setShouldUpgrade(false);
            shouldUpgrade = false;
        }
        return shouldUpgrade;
    }

    @Override
    public void updateDataSaverMode(DataSaverModes dataSaverMode) {
        getEditor().putInt(DATA_SAVER_MODE, dataSaverMode.getId()).apply();
        // Also pushes the mode's analytics value to the analytics extras.
        AnalyticsBuilder.getExtras().setDataMode(dataSaverMode.getAnalyticsValue());
    }

    private void setUpgradeVersion(int upgradeVersion) {
        getEditor().putInt("should_upgrade_version", upgradeVersion).apply();
    }

    /**
     * Adds no methods; it gives setListener a type of its own that is still a plain preferences
     * change listener.
     */
    public interface Listener extends SharedPreferences.OnSharedPreferenceChangeListener {
    }

}
