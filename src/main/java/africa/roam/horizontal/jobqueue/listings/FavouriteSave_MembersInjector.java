/*
 * Sets the two injected fields of a FavouriteSave: first the NetworkUtil field declared in
 * BaseInjectorJob, through that class's own injector, then listingsBroker. The providers are
 * captured at construction and asked for a value on every injectMembers call. Whether instances
 * are shared therefore depends on how each provider is scoped.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteSave_MembersInjector implements MembersInjector<FavouriteSave> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<ListingsBroker> listingsBrokerProvider;

  public FavouriteSave_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<FavouriteSave> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
      return new FavouriteSave_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(FavouriteSave instance) {  
    // A null job fails here, before any of the field writes below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
  }

  /**
   * Sets only listingsBroker and leaves the NetworkUtil field untouched, for callers that inject
   * fields one at a time.
   */
  public static void injectMListingsBroker(FavouriteSave instance, Provider<ListingsBroker> mListingsBrokerProvider) {  
    instance.listingsBroker = mListingsBrokerProvider.get();
  }
}
