/*
 * Fills BusinessesFragment's injected fields. A SettingsRepository is passed to
 * BaseListFragment_MembersInjector for the inherited field, then the fragment's own RemoteConfig
 * and UserBroker are set. Each injectMembers call asks all three providers again, one get() each,
 * and assigns the results in that order. The static inject methods each write a single field, so
 * code that holds a value rather than a provider can set one directly.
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
public final class BusinessesFragment_MembersInjector implements MembersInjector<BusinessesFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public BusinessesFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> userBrokerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userBrokerProvider = userBrokerProvider;
  }

  public static MembersInjector<BusinessesFragment> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> userBrokerProvider) {
    return new BusinessesFragment_MembersInjector(settingsRepositoryProvider, remoteConfigProvider, userBrokerProvider);
  }

  @Override
  public void injectMembers(BusinessesFragment instance) {
    // The inherited field is set before the class's own fields.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BusinessesFragment.mRemoteConfig")
  public static void injectMRemoteConfig(BusinessesFragment instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BusinessesFragment.mUserBroker")
  public static void injectMUserBroker(BusinessesFragment instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
