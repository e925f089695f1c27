/*
 * Fills MyListingListFragment with five dependencies in three layers. These are the settings field
 * inherited from BaseListFragment, the three fields of BaseListingListFragment set through that
 * class's static inject methods, and the fragment's own mCategoriesBroker. injectMembers fetches
 * one value from each provider on every call and assigns them from the outermost base class down
 * to this class. The base-class methods accept this fragment because it is passed where a
 * BaseListingListFragment is expected.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingListFragment_MembersInjector implements MembersInjector<MyListingListFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Separate from settingsRepositoryProvider: this one fills
   * BaseListingListFragment.mSettingsRepository, while the other goes to
   * BaseListFragment_MembersInjector.
   */
  private final Provider<SettingsRepository> baseListingListSettingsRepositoryProvider;

  private final Provider<UserBroker> userBrokerProvider;

  /**
   * This is the only provider that serves a field declared in MyListingListFragment itself.
   */
  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public MyListingListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> baseListingListSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<CategoriesBroker> categoriesBrokerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.baseListingListSettingsRepositoryProvider = baseListingListSettingsRepositoryProvider;
    this.userBrokerProvider = userBrokerProvider;
    this.categoriesBrokerProvider = categoriesBrokerProvider;
  }

  public static MembersInjector<MyListingListFragment> create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SettingsRepository> baseListingListSettingsRepositoryProvider,
      Provider<UserBroker> userBrokerProvider,
      Provider<CategoriesBroker> categoriesBrokerProvider) {
    return new MyListingListFragment_MembersInjector(settingsRepositoryProvider, remoteConfigProvider, baseListingListSettingsRepositoryProvider, userBrokerProvider, categoriesBrokerProvider);
  }

  @Override
  public void injectMembers(MyListingListFragment instance) {
    // Base-class fields come first; the class's own field is set last, after everything it
    // inherits is in place.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, settingsRepositoryProvider.get());
    // Reuses BaseListingListFragment_MembersInjector instead of writing the inherited fields here.
    BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, remoteConfigProvider.get());
    BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, baseListingListSettingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMUserBroker(instance, userBrokerProvider.get());
    injectMCategoriesBroker(instance, categoriesBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.MyListingListFragment.mCategoriesBroker")
  public static void injectMCategoriesBroker(MyListingListFragment instance, CategoriesBroker mCategoriesBroker) {
    instance.mCategoriesBroker = mCategoriesBroker;
  }
}
