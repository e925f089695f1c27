/*
 * Injects a DrawerActivity's user broker, settings broker, network utility and remote config
 * fields from four providers. These providers are handed in through the constructor or the static
 * create factory. They are read only when injectMembers runs, so the target must not use those
 * fields before that call.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<UserBroker> mUserBrokerProvider;

  private final Provider<SettingsBroker> mSettingsBrokerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  public DrawerActivity_MembersInjector(
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SettingsBroker> mSettingsBrokerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
    // Null checks here are plain assertions, active only with assertions enabled; a null provider
    // that gets through throws when injectMembers asks it for a value.
    assert mUserBrokerProvider != null;
    this.mUserBrokerProvider = mUserBrokerProvider;
    assert mSettingsBrokerProvider != null;
    this.mSettingsBrokerProvider = mSettingsBrokerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mRemoteConfigProvider != null;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // Refuses a null target up front, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order, one get() per provider per call, so injecting twice
    // asks every provider again.
    instance.mUserBroker = mUserBrokerProvider.get();
    instance.mSettingsBroker = mSettingsBrokerProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mRemoteConfig = mRemoteConfigProvider.get();
  }

  public static MembersInjector<DrawerActivity> create(
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SettingsBroker> mSettingsBrokerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
    return new DrawerActivity_MembersInjector(
        mUserBrokerProvider,
        mSettingsBrokerProvider,
        mNetworkUtilProvider,
        mRemoteConfigProvider);
  }
}
