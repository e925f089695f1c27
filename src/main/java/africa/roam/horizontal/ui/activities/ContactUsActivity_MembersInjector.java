/*
 * Fills a ContactUsActivity's injected fields from five providers: four through BaseActivity's
 * injector methods for inherited fields, and one through this class's method for the activity's
 * own RemoteConfig field. Two providers have the same type, RemoteConfig, and feed two separate
 * fields, so which object each field gets depends on how each provider is bound. injectMembers
 * fills the base fields first, then the subclass field.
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
public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Feeds only ContactUsActivity's own field; the other RemoteConfig provider feeds the field set
   * through BaseActivity's injector.
   */
  private final Provider<RemoteConfig> contactUsRemoteConfigProvider;

  public ContactUsActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteConfig> contactUsRemoteConfigProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contactUsRemoteConfigProvider = contactUsRemoteConfigProvider;
  }

  public static MembersInjector<ContactUsActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteConfig> contactUsRemoteConfigProvider) {
    return new ContactUsActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, contactUsRemoteConfigProvider);
  }

  @Override
  public void injectMembers(ContactUsActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    // This writes the field declared in ContactUsActivity, not the one set in the line above, even
    // though the method names match.
    injectMRemoteConfig(instance, contactUsRemoteConfigProvider.get());
  }

  /**
   * The annotation ties this method to ContactUsActivity's field by its full name, which tells it
   * apart from the base-class field.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ContactUsActivity.mRemoteConfig")
  public static void injectMRemoteConfig(ContactUsActivity instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
