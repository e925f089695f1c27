/*
 * Fills AlertsListFragment's injected fields from two providers. A SettingsRepository goes to
 * BaseListFragment_MembersInjector for the inherited field, and a RemoteConfig is written straight
 * to the fragment's mRemoteConfig. injectMembers fetches each value from its provider at the
 * moment it runs, so the fragment gets whatever the providers return then.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AlertsListFragment_MembersInjector implements MembersInjector<AlertsListFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AlertsListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<AlertsListFragment> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AlertsListFragment_MembersInjector(settingsRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(AlertsListFragment instance) {
    // The inherited field is filled first, before this class's own field.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.AlertsListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(AlertsListFragment instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
