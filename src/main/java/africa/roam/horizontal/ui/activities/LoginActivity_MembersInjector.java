/*
 * Fills LoginActivity's injected fields. injectMembers first sets the four BaseActivity fields
 * through BaseActivity_MembersInjector, then sets LoginActivity's own mUserBroker. The inherited
 * user broker and mUserBroker are both of type UserBroker, but each comes from its own provider
 * with a separate get() call.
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Feeds LoginActivity.mUserBroker; it is kept apart from userBrokerProvider, which feeds the
   * inherited field.
   */
  private final Provider<UserBroker> loginUserBrokerProvider;

  public LoginActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> loginUserBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.loginUserBrokerProvider = loginUserBrokerProvider;
  }

  /**
   * Static factory that only stores the five providers, in the same order as the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> loginUserBrokerProvider) {
    return new LoginActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, loginUserBrokerProvider);
  }

  /**
   * The subclass field is written after the inherited ones, and every call makes a new get() on
   * each provider.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, loginUserBrokerProvider.get());
  }

  /**
   * Assigns the package-visible mUserBroker field directly; being static, it can also set just
   * that one field on its own.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.LoginActivity.mUserBroker")
  public static void injectMUserBroker(LoginActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
