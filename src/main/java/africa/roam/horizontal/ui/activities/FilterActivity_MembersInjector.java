/*
 * Dagger-generated injector that fills the injected fields of a FilterActivity from five
 * providers. It is built through create or the constructor, with one provider per dependency.
 * injectMembers calls get on each provider in turn. It passes the four values that BaseActivity
 * declares to the static setters in BaseActivity_MembersInjector, and sets the category broker
 * through its own setter. The providers are asked again on every call, so whether two activities
 * share an instance depends only on how each provider is scoped.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * Supplies the user broker for the BaseActivity field. The five providers are fixed at
   * construction and never replaced.
   */
  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public FilterActivity_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CategoriesBroker> categoriesBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.categoriesBrokerProvider = categoriesBrokerProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsBroker> settingsBrokerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CategoriesBroker> categoriesBrokerProvider) {
    // Builds a fresh injector on each call and keeps no cache, so callers that want one injector
    // must hold on to it.
    return new FilterActivity_MembersInjector(userBrokerProvider, settingsBrokerProvider, networkUtilProvider, remoteConfigProvider, categoriesBrokerProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // BaseActivity's fields are set first, through its own injector's static setters, and then the
    // field this subclass declares.
    BaseActivity_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    BaseActivity_MembersInjector.injectMSettingsBroker(instance, settingsBrokerProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    // Only this field belongs to FilterActivity itself.
    injectMCategoriesBroker(instance, categoriesBrokerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and visible to this package. A null
   * from the provider is stored as it is.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.FilterActivity.categoriesBroker")
  public static void injectMCategoriesBroker(FilterActivity instance, CategoriesBroker mCategoriesBroker) {
    instance.categoriesBroker = mCategoriesBroker;
  }
}
