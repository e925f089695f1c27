package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteConfig> myAccountRemoteConfigProvider;

  private final Provider<SettingsBroker> myAccountSettingsBrokerProvider;

  private final Provider<UserBroker> myAccountUserBrokerProvider;

  public MyAccountActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteConfig> myAccountRemoteConfigProvider,
      Provider<SettingsBroker> myAccountSettingsBrokerProvider,
      Provider<UserBroker> myAccountUserBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.myAccountRemoteConfigProvider = myAccountRemoteConfigProvider;
    this.myAccountSettingsBrokerProvider = myAccountSettingsBrokerProvider;
    this.myAccountUserBrokerProvider = myAccountUserBrokerProvider;
  }

  public static MembersInjector<MyAccountActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteConfig> myAccountRemoteConfigProvider,
      Provider<SettingsBroker> myAccountSettingsBrokerProvider,
      Provider<UserBroker> myAccountUserBrokerProvider) {
    return new MyAccountActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, myAccountRemoteConfigProvider, myAccountSettingsBrokerProvider, myAccountUserBrokerProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMRemoteConfig(instance, myAccountRemoteConfigProvider.get());
    injectMSettingsBroker(instance, myAccountSettingsBrokerProvider.get());
    injectMUserBroker(instance, myAccountUserBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MyAccountActivity.mRemoteConfig")
  public static void injectMRemoteConfig(MyAccountActivity instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MyAccountActivity.mSettingsBroker")
  public static void injectMSettingsBroker(MyAccountActivity instance, SettingsBroker mSettingsBroker) {
    instance.mSettingsBroker = mSettingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.MyAccountActivity.mUserBroker")
  public static void injectMUserBroker(MyAccountActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
