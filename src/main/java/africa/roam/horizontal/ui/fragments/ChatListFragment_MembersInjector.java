/*
 * Sets ChatListFragment's injected fields from four providers. injectMembers first sets the
 * base-class settings repository through BaseListFragment's injector, then the settings broker,
 * user broker and remote config declared on ChatListFragment. Each provider is asked once per
 * call. The static methods let each subclass field be set on its own.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  /**
   * Feeds the field owned by BaseListFragment, not one declared on ChatListFragment.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Providers are passed positionally, so the order here must match the order used by create and
   * injectMembers.
   */
  public ChatListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<UserBroker> userBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.userBrokerProvider = userBrokerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<UserBroker> userBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ChatListFragment_MembersInjector(settingsRepositoryProvider, settingsBrokerProvider, userBrokerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // The base-class field is set first, followed by the three subclass fields.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMSettingsBroker(instance, settingsBrokerProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.ChatListFragment.mSettingsBroker")
  public static void injectMSettingsBroker(ChatListFragment instance,
      SettingsBroker mSettingsBroker) {
    // A direct field write, which requires settingsBroker to be visible from this package.
    instance.settingsBroker = mSettingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.ChatListFragment.mUserBroker")
  public static void injectMUserBroker(ChatListFragment instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.ChatListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(ChatListFragment instance, RemoteConfig mRemoteConfig) {
    // Sets the public mRemoteConfig that getPagingIndex reads, so paging depends on this injection
    // having run.
    instance.mRemoteConfig = mRemoteConfig;
  }
}
