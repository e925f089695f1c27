/*
 * Fills a BaseListingListFragment of any item and adapter type with four dependencies, taken from
 * the providers given to the constructor or create. On each call, injectMembers asks every
 * provider once and writes the results in a fixed order: first the inherited settings field
 * through BaseListFragment_MembersInjector, then this class's remote config, settings repository
 * and user broker. MyListingListFragment_MembersInjector also uses the static inject methods here
 * to set the same fields on that subclass.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.list.BaseListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseListingListFragment_MembersInjector<T, U extends BaseListAdapter<T>> implements MembersInjector<BaseListingListFragment<T, U>> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // This is a second SettingsRepository provider, separate from settingsRepositoryProvider. The
  // first feeds the inherited field through BaseListFragment_MembersInjector; this one feeds
  // BaseListingListFragment.mSettingsRepository. Swapping the two constructor arguments would swap
  // which provider fills which field, and the compiler cannot catch it because both have the same
  // type.
  private final Provider<SettingsRepository> baseListingListSettingsRepositoryProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public BaseListingListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> baseListingListSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.baseListingListSettingsRepositoryProvider = baseListingListSettingsRepositoryProvider;
    this.userBrokerProvider = userBrokerProvider;
  }

  // The type arguments are inferred from the caller; the providers themselves carry no item or
  // adapter type.
  public static <T, U extends BaseListAdapter<T>> MembersInjector<BaseListingListFragment<T, U>> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> baseListingListSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider) {
    return new BaseListingListFragment_MembersInjector<T, U>(settingsRepositoryProvider, remoteConfigProvider, baseListingListSettingsRepositoryProvider, userBrokerProvider);
  }

  @Override
  public void injectMembers(BaseListingListFragment<T, U> instance) {
    // The inherited field is set first, then this class's own fields in the order they are
    // declared.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMRemoteConfig(instance, remoteConfigProvider.get());
    // Each get() is a separate call, so the two SettingsRepository values come from two providers
    // and need not be the same object.
    injectMSettingsRepository(instance, baseListingListSettingsRepositoryProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BaseListingListFragment.mRemoteConfig")
  public static <T, U extends BaseListAdapter<T>> void injectMRemoteConfig(BaseListingListFragment<T, U> instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BaseListingListFragment.mSettingsRepository")
  public static <T, U extends BaseListAdapter<T>> void injectMSettingsRepository(BaseListingListFragment<T, U> instance, SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BaseListingListFragment.mUserBroker")
  public static <T, U extends BaseListAdapter<T>> void injectMUserBroker(BaseListingListFragment<T, U> instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
