/*
 * Fills the injected fields of a ListingDetailsActivity from five providers. injectMembers first
 * hands four values to the BaseActivity_MembersInjector setters for the inherited fields, then
 * assigns the activity's own settingsRepository field. The constructor and the static create
 * factory only store the providers, so nothing is fetched until injectMembers runs. Every run
 * calls get() on each provider again.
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
public final class ListingDetailsActivity_MembersInjector implements MembersInjector<ListingDetailsActivity> {
  /**
   * Feeds the inherited user broker field; the next three providers also feed BaseActivity fields,
   * while settingsRepositoryProvider feeds the subclass field.
   */
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ListingDetailsActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Static factory that only wraps the five providers; it does no lookup of its own.
   */
  public static MembersInjector<ListingDetailsActivity> create(
      Provider<UserBroker> userBrokerProvider, Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ListingDetailsActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, settingsRepositoryProvider);
  }

  /**
   * Inherited fields are set before the subclass field, and each value comes from a new get()
   * call, so whether two activities share an instance depends on how the provider is bound.
   */
  @Override
  public void injectMembers(ListingDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMSharedPrefs(instance, settingsRepositoryProvider.get());
  }

  /**
   * Writes straight into settingsRepository, which compiles only because that field is visible
   * from this package; the annotation names the target field in full.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ListingDetailsActivity.settingsRepository")
  public static void injectMSharedPrefs(ListingDetailsActivity instance,
      SettingsRepository mSharedPrefs) {
    instance.settingsRepository = mSharedPrefs;
  }
}
