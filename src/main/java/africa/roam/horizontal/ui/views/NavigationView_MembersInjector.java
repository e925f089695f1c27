/*
 * Fills the userBroker, settingsBroker and remoteConfig fields of a NavigationView. The three
 * Providers are stored at construction. Each injectMembers call takes a value from each Provider
 * in that order and passes it to the matching static setter. The setters assign the fields
 * directly, so those fields must not be private, and each setter can also be called alone to set a
 * single field.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NavigationView_MembersInjector implements MembersInjector<NavigationView> {
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public NavigationView_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<NavigationView> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Takes the same three Providers, in the same order, as the constructor.
    return new NavigationView_MembersInjector(userBrokerProvider, settingsBrokerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(NavigationView instance) {
    // This order fixes which Provider is asked first. If a get throws, injection stops and the
    // fields after it stay unset.
    injectMUserBroker(instance, userBrokerProvider.get());
    injectMSettingsBroker(instance, settingsBrokerProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.NavigationView.userBroker")
  public static void injectMUserBroker(NavigationView instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.NavigationView.settingsBroker")
  public static void injectMSettingsBroker(NavigationView instance, SettingsBroker mSettingsBroker) {
    instance.settingsBroker = mSettingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.NavigationView.remoteConfig")
  public static void injectMRemoteConfig(NavigationView instance, RemoteConfig mRemoteConfig) {
    instance.remoteConfig = mRemoteConfig;
  }
}
