/*
 * Declares the settings store the app reads and writes: launch and message counters, on/off flags,
 * favourite and chat thread ids, cache expiry times, counted listing views, language, data saver
 * mode and a debug trail of user paths. SharedPrefsRepository implements it and keeps every value
 * in one preferences file, with collections stored as JSON strings.
 */
package africa.roam.horizontal.repositories;

import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.objects.Language;
import africa.roam.horizontal.objects.listings.ListingViews;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * T is the type of listener that setListener accepts; SharedPrefsRepository binds it to its own
 * Listener, a SharedPreferences change listener, and removeListener unregisters the one last set.
 */
public interface SettingsRepository<T> {
    void addAppOpen();

    void addCacheListingExpiry(String isoId, Long expireAt);

    void addChatThreadId(long listingId, long threadId);

    void addFavouriteId(long favouriteId);

    void addUserPath(String path, String methodName);

    void clear(String key);

    ArrayList<Long> getAllFavouriteIds();

    /**
     * The listing views counted here and not yet sent, by listing id; empty when none.
     */
    HashMap<String, ListingViews> getAllListingViews();

    void clearListingViews();

    int getAppOpenAtListingPost();

    int getAppOpenCount();

    String getBaseUrl();

    Long getCacheListingExpiry(String isoId);

    /**
     * SharedPrefsRepository returns -1 for a listing with no stored thread, so callers test for -1
     * rather than null.
     */
    Long getChatThreadId(long listingId);

    HashMap<Long, Long> getChatThreadIds();

    DataSaverModes getDataSaverMode();

    Language getLanguage();

    long getListingPostedId();

    int getListingsPhoneViews();

    int getListingsViews();

    int getNewMessageCount();

    boolean getQuickPostIntroViewed();

    String getString(String key);

    int getUnreadMessagesCount();

    long getUpgradeDialogShownVersion();

    String getUserPath();

    boolean hasFavouriteChanged();

    void introDone();

    boolean listingPosted();

    boolean mustShowIntro();

    void quickPostIntroViewed();

    void removeFavouriteId(long favouriteId);

    void removeListener();

    void resetUserPath();

    void saveString(String key, String value);

    void setAllListingsViews(int listingsViews, int listingsPhoneViews);

    void setChatThreadIds(HashMap<Long, Long> chatIds);

    void setFavouriteChanged(boolean hasChanged);

    void setFavouriteIds(ArrayList<Long> favouriteIds);

    void setLanguage(Language language);

    void setListener(T listener);

    void setListingPosted(boolean posted);

    /**
     * In SharedPrefsRepository the one-argument overload forwards here with -1, and only positive
     * ids are stored, so the last posted id survives such calls.
     */
    void setListingPosted(boolean posted, long listingId);

    void setNewMessageCount(int messageCount);

    void setShouldLogoutOnPasswordChange(boolean enabled);

    void setShouldLogoutOnResume(boolean enabled);

    void setShouldShowUnreadMessages(boolean shouldShow);

    void setShouldUpdateUser(boolean shouldUpdate);

    void setShouldUpgrade(boolean enabled);

    void setUnreadMessagesCount(int unreadMessagesCount);

    void setUpgradeDialogShownVersion(long version);

    void setUpgradeModalViewed(boolean viewed);

    boolean shouldLogoutOnPasswordChange();

    boolean shouldLogoutOnResume();

    /**
     * The setter and the getter below share a name and differ only by arity; in
     * SharedPrefsRepository a method never set reads back as true.
     */
    void shouldShowLandingCard(String method, boolean shouldShow);

    boolean shouldShowLandingCard(String method);

    boolean shouldShowUnreadMessages();

    /**
     * In SharedPrefsRepository this is false whenever forMakeListing is false, whatever has been
     * stored.
     */
    boolean shouldShowUpgradeModal(boolean forMakeListing);

    boolean shouldUpdateUser();

    boolean shouldUpgrade();

    void updateDataSaverMode(DataSaverModes dataSaverMode);
}
