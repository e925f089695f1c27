/*
 * Fills the injected fields of a ListingCreateActivity for Dagger in two stages. First it sets the
 * four fields declared on BaseActivity (user broker, settings broker, network util and remote
 * config) through BaseActivity_MembersInjector's static helpers. Then it sets the activity's own
 * mRemoteConfig, mUserBroker and mSharedPrefs through the static helpers below. Because the base
 * class and the subclass each declare a remote config field and a user broker field, two providers
 * exist for each of those types, and each provider feeds exactly one field.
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
public final class ListingCreateActivity_MembersInjector implements MembersInjector<ListingCreateActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Feeds only ListingCreateActivity.mRemoteConfig. The base-class remote config field comes from
   * remoteConfigProvider.
   */
  private final Provider<RemoteConfig> remoteConfigAltProvider;

  /**
   * Feeds only ListingCreateActivity.mUserBroker. The base-class user broker field comes from
   * userBrokerProvider.
   */
  private final Provider<UserBroker> secondUserBrokerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ListingCreateActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<RemoteConfig> remoteConfigAltProvider,
      Provider<UserBroker> secondUserBrokerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteConfigAltProvider = remoteConfigAltProvider;
    this.secondUserBrokerProvider = secondUserBrokerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The parameter order must match the constructor's. The two RemoteConfig parameters and the two
   * UserBroker parameters share a type, so swapping one pair still compiles but sends each value
   * to the wrong field.
   */
  public static MembersInjector<ListingCreateActivity> create(
      Provider<UserBroker> userBrokerProvider, Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteConfig> remoteConfigAltProvider,
      Provider<UserBroker> secondUserBrokerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ListingCreateActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, remoteConfigAltProvider, secondUserBrokerProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ListingCreateActivity instance) {
    // Base-class fields are set first through BaseActivity's injector, so the activity gets the
    // same four values it would get as a plain BaseActivity.
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    // Subclass fields are set after the base ones. Each value comes from its own provider, so the
    // subclass field and the base field may hold different instances.
    injectMRemoteConfig(instance, remoteConfigAltProvider.get());
    injectMUserBroker(instance, secondUserBrokerProvider.get());
    injectMSharedPrefs(instance, settingsRepositoryProvider.get());
  }

  /**
   * The SettingsRepository is stored in the field named mSharedPrefs. This is a direct field write
   * with no checks.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ListingCreateActivity.mSharedPrefs")
  public static void injectMSharedPrefs(ListingCreateActivity instance,
      SettingsRepository mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ListingCreateActivity.mUserBroker")
  public static void injectMUserBroker(ListingCreateActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ListingCreateActivity.mRemoteConfig")
  public static void injectMRemoteConfig(ListingCreateActivity instance,
      RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
