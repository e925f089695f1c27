/*
 * Declares the app settings and counters that other code reads and writes. These are the data
 * saver mode, listing view and phone-view counts, new and unread message counts, and whether the
 * intro must show. It also covers flags for logout on password change or on resume, showing unread
 * messages and updating the user.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.definitions.DataSaverModes;

public interface SettingsBroker {
    DataSaverModes getDataSaverMode();

    int getListingsPhoneViewsCount();

    int getListingsViewsCount();

    int getNewMessageCount();

    int getUnreadMessagesCount();

    void introDone();

    boolean mustShowIntro();

    /**
     * Views and phone views are set together in a single call.
     */
    void setAllListingsViewsCount(int views, int phoneViews);

    void setNewMessageCount(int newMessageCount);

    void setShouldLogoutOnPasswordChange(boolean shouldLogout);

    void setShouldLogoutOnResume(boolean shouldLogout);

    void setShouldShowUnreadMessages(boolean newMessages);

    void setShouldUpdateUser(boolean shouldUpdate);

    void setUnreadMessagesCount(int unreadCount);

    boolean shouldLogoutOnPasswordChange();

    boolean shouldLogoutOnResume();

    boolean shouldShowUnreadMessages();

    boolean shouldUpdateUser();
}
