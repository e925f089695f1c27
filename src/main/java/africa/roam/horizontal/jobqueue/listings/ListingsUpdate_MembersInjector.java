/*
 * Fills the fields of a ListingsUpdate job under Dagger's MembersInjector contract, from providers
 * given at construction. injectMembers sets the inherited network utility through the base job's
 * injector, then assigns the listings broker from one get() call.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingsUpdate_MembersInjector implements MembersInjector<ListingsUpdate> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<ListingsBroker> listingsBrokerProvider;

  public ListingsUpdate_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
    // These null checks run only when assertions are enabled; a null provider otherwise stays
    // stored and fails on get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<ListingsUpdate> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
      return new ListingsUpdate_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(ListingsUpdate instance) {  
    // A null target is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
  }

  /**
   * Sets only the broker field and leaves the inherited network utility as it was.
   */
  public static void injectMListingsBroker(ListingsUpdate instance, Provider<ListingsBroker> mListingsBrokerProvider) {
    instance.listingsBroker = mListingsBrokerProvider.get();
  }
}
