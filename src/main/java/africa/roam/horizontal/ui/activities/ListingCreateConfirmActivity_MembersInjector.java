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
public final class ListingCreateConfirmActivity_MembersInjector implements MembersInjector<ListingCreateConfirmActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserBroker> listingCreateConfirmUserBrokerProvider;

  public ListingCreateConfirmActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> listingCreateConfirmUserBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.listingCreateConfirmUserBrokerProvider = listingCreateConfirmUserBrokerProvider;
  }

  public static MembersInjector<ListingCreateConfirmActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> listingCreateConfirmUserBrokerProvider) {
    return new ListingCreateConfirmActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, listingCreateConfirmUserBrokerProvider);
  }

  @Override
  public void injectMembers(ListingCreateConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, listingCreateConfirmUserBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity.mUserBroker")
  public static void injectMUserBroker(ListingCreateConfirmActivity instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
