/*
 * Implements the settings broker by forwarding every call to the SettingsRepository given to the
 * constructor. It adds no caching, checks or defaults, so all values come from the repository.
 * Three calls use differently named repository methods: getListingsPhoneViewsCount calls
 * getListingsPhoneViews, getListingsViewsCount calls getListingsViews, and
 * setAllListingsViewsCount calls setAllListingsViews. When the repository is a
 * SharedPrefsRepository, shouldShowUnreadMessages reads the same flag that ChatGetThreadsResponse
 * writes there directly.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.repositories.SettingsRepository;

public class SettingsBroker implements africa.roam.horizontal.brokers.SettingsBroker {

    /**
     * All settings state lives in this repository; the broker holds nothing else.
     */
    private SettingsRepository settingsRepository;

    public SettingsBroker(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public DataSaverModes getDataSaverMode() {
        return settingsRepository.getDataSaverMode();
    }

    @Override
    public int getListingsPhoneViewsCount() {
        return settingsRepository.getListingsPhoneViews();
    }

    @Override
    public int getListingsViewsCount() {
        return settingsRepository.getListingsViews();
    }

    @Override
    public int getNewMessageCount() {
        return settingsRepository.getNewMessageCount();
    }

    @Override
    public int getUnreadMessagesCount() {
        return settingsRepository.getUnreadMessagesCount();
    }

    @Override
    public void introDone() {
        settingsRepository.introDone();
    }

    @Override
    public boolean mustShowIntro() {
        return settingsRepository.mustShowIntro();
    }

    @Override
    public void setAllListingsViewsCount(int views, int phoneViews) {
        // Both counts go to the repository in one call, so they are never set separately through
        // this broker.
        settingsRepository.setAllListingsViews(views, phoneViews);
    }

    @Override
    public void setNewMessageCount(int newMessageCount) {
        settingsRepository.setNewMessageCount(newMessageCount);
    }

    @Override
    public void setShouldLogoutOnPasswordChange(boolean shouldLogout) {
        settingsRepository.setShouldLogoutOnPasswordChange(shouldLogout);
    }

    @Override
    public void setShouldLogoutOnResume(boolean shouldLogout) {
        settingsRepository.setShouldLogoutOnResume(shouldLogout);
    }

    @Override
    public void setShouldShowUnreadMessages(boolean newMessages) {
        // The same flag is also written by ChatGetThreadsResponse through SharedPrefsRepository
        // without going through this broker.
        settingsRepository.setShouldShowUnreadMessages(newMessages);
    }

    @Override
    public void setShouldUpdateUser(boolean shouldUpdate) {
        settingsRepository.setShouldUpdateUser(shouldUpdate);
    }

    @Override
    public void setUnreadMessagesCount(int unreadCount) {
        settingsRepository.setUnreadMessagesCount(unreadCount);
    }

    @Override
    public boolean shouldLogoutOnPasswordChange() {
        return settingsRepository.shouldLogoutOnPasswordChange();
    }

    @Override
    public boolean shouldLogoutOnResume() {
        return settingsRepository.shouldLogoutOnResume();
    }

    @Override
    public boolean shouldShowUnreadMessages() {
        // Returns whatever the repository last stored, whether it was set through this broker or
        // directly through the repository.
        return settingsRepository.shouldShowUnreadMessages();
    }

    @Override
    public boolean shouldUpdateUser() {
        return settingsRepository.shouldUpdateUser();
    }
}
