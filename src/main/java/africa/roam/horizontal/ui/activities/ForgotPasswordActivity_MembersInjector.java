/*
 * Dagger-generated injector that fills the injected fields of ForgotPasswordActivity and its
 * BaseActivity superclass. Each field has its own Provider, passed in through the constructor or
 * the equivalent static create. injectMembers first sets the four superclass fields through
 * BaseActivity_MembersInjector and then the activity's own mUserBroker and mSettingsBroker.
 * Provider.get is called once per field on every injection, so whether the superclass and subclass
 * brokers share one instance depends on the providers' scope.
 */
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
public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  /**
   * These four providers feed the superclass fields; the last two feed the fields declared in
   * ForgotPasswordActivity.
   */
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserBroker> mUserBrokerProvider;

  private final Provider<SettingsBroker> mSettingsBrokerProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SettingsBroker> mSettingsBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.mUserBrokerProvider = mUserBrokerProvider;
    this.mSettingsBrokerProvider = mSettingsBrokerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SettingsBroker> mSettingsBrokerProvider) {
    return new ForgotPasswordActivity_MembersInjector(
        userBrokerProvider,
        settingsBrokerProvider,
        networkUtilProvider,
        remoteConfigProvider,
        mUserBrokerProvider,
        mSettingsBrokerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Superclass fields are set first, then the subclass's own fields.
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, mUserBrokerProvider.get());
    injectMSettingsBroker(instance, mSettingsBrokerProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature(
      value = "africa.roam.horizontal.ui.activities.ForgotPasswordActivity.mSettingsBroker")
  public static void injectMSettingsBroker(
      ForgotPasswordActivity instance, SettingsBroker mSettingsBroker) {
    // Direct assignment, which requires the injected field to be non-private.
    instance.mSettingsBroker = mSettingsBroker;
  }

  @InjectedFieldSignature(
      value = "africa.roam.horizontal.ui.activities.ForgotPasswordActivity.mUserBroker")
  public static void injectMUserBroker(ForgotPasswordActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
