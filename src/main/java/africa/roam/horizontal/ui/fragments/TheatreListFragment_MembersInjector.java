/*
 * Fills the injected fields of a TheatreListFragment from five providers. create and the
 * constructor only store the providers. injectMembers takes one value from each provider at call
 * time and writes the fields of BaseListFragment and BaseListingListFragment first, then this
 * class's own mRemoteConfig. There are two RemoteConfig providers and two SettingsRepository
 * providers because the base classes and this class each declare their own field of that type.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TheatreListFragment_MembersInjector implements MembersInjector<TheatreListFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Feeds BaseListingListFragment's mRemoteConfig, while remoteConfigProvider feeds the field
   * declared in TheatreListFragment.
   */
  private final Provider<RemoteConfig> baseRemoteConfigProvider;

  /**
   * Feeds BaseListingListFragment's mSettingsRepository, while settingsRepositoryProvider feeds
   * the one in BaseListFragment.
   */
  private final Provider<SettingsRepository> listSettingsRepositoryProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public TheatreListFragment_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> baseRemoteConfigProvider,
      Provider<SettingsRepository> listSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.baseRemoteConfigProvider = baseRemoteConfigProvider;
    this.listSettingsRepositoryProvider = listSettingsRepositoryProvider;
    this.userBrokerProvider = userBrokerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<TheatreListFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> baseRemoteConfigProvider,
      Provider<SettingsRepository> listSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new TheatreListFragment_MembersInjector(settingsRepositoryProvider, baseRemoteConfigProvider, listSettingsRepositoryProvider, userBrokerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(TheatreListFragment instance) {
    // Fields are set from the topmost base class down, with the subclass field last.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, baseRemoteConfigProvider.get());
    BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, listSettingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. It assigns the field directly, which
   * needs the field to be visible from this package.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.TheatreListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(TheatreListFragment instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
