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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserBroker> mainUserBrokerProvider;

  private final Provider<RemoteConfig> mainRemoteConfigProvider;

  private final Provider<SettingsRepository> sharedPrefsProvider;

  private final Provider<SettingsBroker> mainSettingsBrokerProvider;

  public MainActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> mainUserBrokerProvider,
      Provider<RemoteConfig> mainRemoteConfigProvider,
      Provider<SettingsRepository> sharedPrefsProvider,
      Provider<SettingsBroker> mainSettingsBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.mainUserBrokerProvider = mainUserBrokerProvider;
    this.mainRemoteConfigProvider = mainRemoteConfigProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.mainSettingsBrokerProvider = mainSettingsBrokerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> mainUserBrokerProvider,
      Provider<RemoteConfig> mainRemoteConfigProvider,
      Provider<SettingsRepository> sharedPrefsProvider,
      Provider<SettingsBroker> mainSettingsBrokerProvider) {
    return new MainActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, mainUserBrokerProvider, mainRemoteConfigProvider, sharedPrefsProvider, mainSettingsBrokerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, mainUserBrokerProvider.get());
    injectMRemoteConfig(instance, mainRemoteConfigProvider.get());
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
    injectMSettingsBroker(instance, mainSettingsBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MainActivity.mUserBroker")
  public static void injectMUserBroker(MainActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MainActivity.mRemoteConfig")
  public static void injectMRemoteConfig(MainActivity instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MainActivity.mSharedPrefs")
  public static void injectMSharedPrefs(MainActivity instance, SettingsRepository mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MainActivity.mSettingsBroker")
  public static void injectMSettingsBroker(MainActivity instance, SettingsBroker mSettingsBroker) {
    instance.mSettingsBroker = mSettingsBroker;
  }
}
