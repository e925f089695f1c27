/*
 * Fills OrdersListFragment's injected fields from a SettingsRepository provider and a RemoteConfig
 * provider. The repository goes to BaseListFragment_MembersInjector for the field the fragment
 * inherits. The config is assigned to the fragment's own mRemoteConfig, and injectMembers asks
 * both providers anew each time it runs.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OrdersListFragment_MembersInjector implements MembersInjector<OrdersListFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OrdersListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Builds a new injector on each call; it keeps only the two providers and holds no values of its
   * own.
   */
  public static MembersInjector<OrdersListFragment> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OrdersListFragment_MembersInjector(settingsRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(OrdersListFragment instance) {
    // The inherited field is set before the fragment's own.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.OrdersListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(OrdersListFragment instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
