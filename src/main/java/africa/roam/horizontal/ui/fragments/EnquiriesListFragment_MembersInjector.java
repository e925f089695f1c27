/*
 * Fills EnquiriesListFragment's two injected fields. injectMembers gets a SettingsRepository and
 * hands it to BaseListFragment_MembersInjector for the inherited field. It then gets a
 * RemoteConfig and stores it in the fragment's mRemoteConfig; both values are fetched from their
 * providers on every call.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EnquiriesListFragment_MembersInjector implements MembersInjector<EnquiriesListFragment> {
  /**
   * Supplies the value for the inherited settings field, not a field of this class.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public EnquiriesListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<EnquiriesListFragment> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EnquiriesListFragment_MembersInjector(settingsRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(EnquiriesListFragment instance) {
    // The inherited field comes first, matching the order the other fragment injectors here use.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.EnquiriesListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(EnquiriesListFragment instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
