/*
 * Dagger member injector for ListingListFragment: it holds one Provider per injected field and, in
 * injectMembers, writes a value into each. The fields of the two base classes are filled first,
 * through their own injectors, and then the two fields declared on ListingListFragment.
 * SettingsRepository, UserBroker and RemoteConfig each have two providers because a field of that
 * type is declared at two levels of the class hierarchy, and each field gets its own provider and
 * its own get() call.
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
public final class ListingListFragment_MembersInjector implements MembersInjector<ListingListFragment> {
  private final Provider<SettingsRepository> mSettingsRepositoryProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  private final Provider<SettingsRepository> mSettingsRepositoryProvider2;

  private final Provider<UserBroker> mUserBrokerProvider;

  private final Provider<UserBroker> mUserBrokerProvider2;

  private final Provider<RemoteConfig> mRemoteConfigProvider2;

  /**
   * The order of the constructor arguments has to match the order in which injectMembers uses the
   * providers: the settings repository for the base list, then the remote config, settings
   * repository and user broker for the base listing list, then the user broker and remote config
   * for this class.
   */
  public ListingListFragment_MembersInjector(
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider2,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<UserBroker> mUserBrokerProvider2,
      Provider<RemoteConfig> mRemoteConfigProvider2) {
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mSettingsRepositoryProvider2 = mSettingsRepositoryProvider2;
    this.mUserBrokerProvider = mUserBrokerProvider;
    this.mUserBrokerProvider2 = mUserBrokerProvider2;
    this.mRemoteConfigProvider2 = mRemoteConfigProvider2;
  }

  /**
   * Static factory that only forwards its six providers to the constructor.
   */
  public static MembersInjector<ListingListFragment> create(
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider2,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<UserBroker> mUserBrokerProvider2,
      Provider<RemoteConfig> mRemoteConfigProvider2) {
    return new ListingListFragment_MembersInjector(mSettingsRepositoryProvider, mRemoteConfigProvider, mSettingsRepositoryProvider2, mUserBrokerProvider, mUserBrokerProvider2, mRemoteConfigProvider2);
  }

  @Override
  public void injectMembers(ListingListFragment instance) {
    // Base-class fields are set before this class's own fields. Each call asks its provider for a
    // value, so two providers of the same type can give separate instances.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, mSettingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, mSettingsRepositoryProvider2.get());
    BaseListingListFragment_MembersInjector.injectMUserBroker(instance, mUserBrokerProvider.get());
    injectMUserBroker(instance, mUserBrokerProvider2.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider2.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.ListingListFragment.mUserBroker")
  public static void injectMUserBroker(ListingListFragment instance, UserBroker userBroker) {
    instance.userBroker = userBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.ListingListFragment.mRemoteConfig")
  public static void injectMRemoteConfig(ListingListFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
