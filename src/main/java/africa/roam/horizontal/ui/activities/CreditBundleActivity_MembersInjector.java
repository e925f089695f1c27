/*
 * Assigns the six injected fields of a CreditBundleActivity from six Providers, one per field,
 * calling get() on each provider once for each injectMembers call. The four inherited fields are
 * set through BaseActivity_MembersInjector's static methods, and this class's own two through the
 * static methods below. The create factory does nothing beyond the constructor, so provider order
 * is the only contract callers must keep.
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

/**
 * Dagger members injector for CreditBundleActivity. It sets the four BaseActivity fields first,
 * then this class's mUserBroker and mRemoteConfig.
 */
@DaggerGenerated
public final class CreditBundleActivity_MembersInjector implements MembersInjector<CreditBundleActivity> {
  /**
   * Feeds the BaseActivity field. mUserBrokerProvider2 feeds this class's own mUserBroker, so the
   * two fields are filled separately.
   */
  private final Provider<UserBroker> mUserBrokerProvider;

  private final Provider<SettingsBroker> mSettingsBrokerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  /**
   * Feeds the BaseActivity field. mRemoteConfigProvider2 serves the field declared in
   * CreditBundleActivity.
   */
  private final Provider<RemoteConfig> mRemoteConfigProvider;

  private final Provider<UserBroker> mUserBrokerProvider2;

  private final Provider<RemoteConfig> mRemoteConfigProvider2;

  /**
   * Arguments are stored positionally, so swapping the two UserBroker or the two RemoteConfig
   * providers would still compile but would fill the wrong fields.
   */
  public CreditBundleActivity_MembersInjector(Provider<UserBroker> mUserBrokerProvider,
      Provider<SettingsBroker> mSettingsBrokerProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<RemoteConfig> mRemoteConfigProvider, Provider<UserBroker> mUserBrokerProvider2,
      Provider<RemoteConfig> mRemoteConfigProvider2) {
    this.mUserBrokerProvider = mUserBrokerProvider;
    this.mSettingsBrokerProvider = mSettingsBrokerProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mUserBrokerProvider2 = mUserBrokerProvider2;
    this.mRemoteConfigProvider2 = mRemoteConfigProvider2;
  }

  public static MembersInjector<CreditBundleActivity> create(
      Provider<UserBroker> mUserBrokerProvider, Provider<SettingsBroker> mSettingsBrokerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<UserBroker> mUserBrokerProvider2, Provider<RemoteConfig> mRemoteConfigProvider2) {
    return new CreditBundleActivity_MembersInjector(mUserBrokerProvider, mSettingsBrokerProvider, mNetworkUtilProvider, mRemoteConfigProvider, mUserBrokerProvider2, mRemoteConfigProvider2);
  }

  @Override
  public void injectMembers(CreditBundleActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, mUserBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, mSettingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    // The subclass's own fields are assigned after the inherited ones.
    injectMUserBroker(instance, mUserBrokerProvider2.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider2.get());
  }

  /**
   * Assigns mUserBroker directly, so that field must stay non-private for this class to compile.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.CreditBundleActivity.mUserBroker")
  public static void injectMUserBroker(CreditBundleActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }

  /**
   * Assigns mRemoteConfig directly, so that field must also stay non-private.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.CreditBundleActivity.mRemoteConfig")
  public static void injectMRemoteConfig(CreditBundleActivity instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
