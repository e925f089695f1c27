/*
 * Fills a FavouritesListFragment's settings repository, remote config and user broker fields from
 * three providers. These are given to the constructor or the static create factory and read in
 * injectMembers.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesListFragment_MembersInjector
    implements MembersInjector<FavouritesListFragment> {
  private final Provider<SettingsRepository> mSettingsRepositoryProvider;

  /**
   * Despite their names, mRemoteConfig and mUserBroker hold providers, not the objects themselves;
   * values are fetched from them only during injection.
   */
  private final Provider<RemoteConfig> mRemoteConfig;

  private final Provider<UserBroker> mUserBroker;

  public FavouritesListFragment_MembersInjector(
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<UserBroker> mUserBrokerProvider) {
    // These checks are assertions, so they take effect only when assertions are enabled.
    assert mSettingsRepositoryProvider != null;
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
    assert mRemoteConfigProvider != null;
    this.mRemoteConfig = mRemoteConfigProvider;
    assert mUserBrokerProvider != null;
    this.mUserBroker = mUserBrokerProvider;
  }

  @Override
  public void injectMembers(FavouritesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The settings provider is asked twice, once for each of the two settings repository fields;
    // whether both receive the same object depends on the provider's scope.
    instance.settingsRepository = mSettingsRepositoryProvider.get();
    instance.mRemoteConfig = mRemoteConfig.get();
    instance.mSettingsRepository = mSettingsRepositoryProvider.get();
    instance.mUserBroker = mUserBroker.get();
  }

  public static MembersInjector<FavouritesListFragment> create(
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<UserBroker> mUserBrokerProvider) {
    return new FavouritesListFragment_MembersInjector(
        mSettingsRepositoryProvider, mRemoteConfigProvider, mUserBrokerProvider);
  }
}
