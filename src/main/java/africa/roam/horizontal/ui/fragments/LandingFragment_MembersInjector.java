/*
 * Fills LandingFragment's four injected fields, remoteConfig, userBroker, listingsBroker and
 * settingsRepository, from four providers. Unlike the list-fragment injectors here, injectMembers
 * makes no call into BaseListFragment_MembersInjector. Each value is fetched from its provider and
 * assigned directly, in the order the providers are declared. The static methods have names that
 * differ from the fields they write, so the annotation on each is the reliable record of its
 * target.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<ListingsBroker> listingsBrokerProvider;

  /**
   * Supplies the fragment's settingsRepository field, despite its provider name.
   */
  private final Provider<SettingsRepository> sharedPrefsProvider;

  /**
   * All four parameter types differ, so passing the arguments in the wrong order fails to compile.
   */
  public LandingFragment_MembersInjector(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<ListingsBroker> listingsBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userBrokerProvider = userBrokerProvider;
    this.listingsBrokerProvider = listingsBrokerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<LandingFragment> create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<ListingsBroker> listingsBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    return new LandingFragment_MembersInjector(remoteConfigProvider, userBrokerProvider, listingsBrokerProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Each get() happens here, at injection time, not when the fragment first uses the field.
    injectMRemoteConfig(instance, remoteConfigProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
    injectMListingsBroker(instance, listingsBrokerProvider.get());
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.LandingFragment.remoteConfig")
  public static void injectMRemoteConfig(LandingFragment instance, RemoteConfig mRemoteConfig) {
    instance.remoteConfig = mRemoteConfig;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.LandingFragment.userBroker")
  public static void injectMUserBroker(LandingFragment instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.LandingFragment.listingsBroker")
  public static void injectMListingsBroker(LandingFragment instance, ListingsBroker mListingsBroker) {
    instance.listingsBroker = mListingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.LandingFragment.settingsRepository")
  public static void injectMSharedPrefs(LandingFragment instance, SettingsRepository mSharedPrefs) {
    instance.settingsRepository = mSharedPrefs;
  }
}
