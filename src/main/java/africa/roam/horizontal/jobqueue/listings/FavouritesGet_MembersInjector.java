/*
 * Populates the three injected fields of a FavouritesGet: the NetworkUtil field inherited from
 * BaseInjectorJob, listingsBroker and settingsRepository. Both the provider named
 * sharedPrefsProvider and the setter injectMSharedPrefs refer to settingsRepository. injectMembers
 * writes the base field first and then the two subclass fields, calling get on each provider every
 * time.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesGet_MembersInjector implements MembersInjector<FavouritesGet> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<ListingsBroker> listingsBrokerProvider;
  private final Provider<SettingsRepository> sharedPrefsProvider;

  public FavouritesGet_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider, Provider<SettingsRepository> mSharedPrefsProvider) {  
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
    // Each assert runs only when the JVM has assertions enabled, so by default a null provider is
    // stored and fails later, at get.
    assert mSharedPrefsProvider != null;
    this.sharedPrefsProvider = mSharedPrefsProvider;
  }

  public static MembersInjector<FavouritesGet> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider, Provider<SettingsRepository> mSharedPrefsProvider) {  
      return new FavouritesGet_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider, mSharedPrefsProvider);
  }

  @Override
  public void injectMembers(FavouritesGet instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
    instance.settingsRepository = sharedPrefsProvider.get();
  }

  public static void injectMListingsBroker(FavouritesGet instance, Provider<ListingsBroker> mListingsBrokerProvider) {  
    instance.listingsBroker = mListingsBrokerProvider.get();
  }

  /**
   * Writes settingsRepository alone; listingsBroker and the NetworkUtil field stay as they were.
   */
  public static void injectMSharedPrefs(FavouritesGet instance, Provider<SettingsRepository> mSharedPrefsProvider) {  
    instance.settingsRepository = mSharedPrefsProvider.get();
  }
}
