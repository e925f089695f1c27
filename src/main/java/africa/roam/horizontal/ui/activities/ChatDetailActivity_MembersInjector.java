/*
 * Fills a ChatDetailActivity's injected fields from five providers held since create. In
 * injectMembers, four values go through BaseActivity's injector methods to the fields the activity
 * inherits, and the fifth is set by this class's own static method on the activity's settings
 * repository field. Each value is taken with get at injection time, so whether two activities
 * share an object depends only on how each provider is bound.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatDetailActivity_MembersInjector implements MembersInjector<ChatDetailActivity> {
  /**
   * Providers are only stored here; none is asked for a value until injectMembers runs, so
   * building the injector creates no dependencies.
   */
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ChatDetailActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<ChatDetailActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ChatDetailActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatDetailActivity instance) {
    // Inherited fields are filled first, then the subclass's own field, so both sets are in place
    // before the activity reads any of them.
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * The annotation names the field the static method writes; the direct assignment needs that
   * field to be visible from this package, so it can't be private.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ChatDetailActivity.mSettingsRepository")
  public static void injectMSettingsRepository(ChatDetailActivity instance, SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }
}
