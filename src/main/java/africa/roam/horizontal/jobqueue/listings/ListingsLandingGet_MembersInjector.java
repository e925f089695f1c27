/*
 * Fills the fields of a ListingsLandingGet job under Dagger's MembersInjector contract, from three
 * providers given at construction. injectMembers sets the inherited network utility through the
 * base job's injector first, then assigns a ListingsBroker and a CategoriesBroker, each from one
 * get() call. The two static methods each set one broker field on its own, for callers that inject
 * one field at a time.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingsLandingGet_MembersInjector implements MembersInjector<ListingsLandingGet> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<ListingsBroker> listingsBrokerProvider;
  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public ListingsLandingGet_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider, Provider<CategoriesBroker> mCategoriesBrokerProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and the failure appears on get() during injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
    assert mCategoriesBrokerProvider != null;
    this.categoriesBrokerProvider = mCategoriesBrokerProvider;
  }

  public static MembersInjector<ListingsLandingGet> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ListingsBroker> mListingsBrokerProvider, Provider<CategoriesBroker> mCategoriesBrokerProvider) {  
      return new ListingsLandingGet_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider, mCategoriesBrokerProvider);
  }

  @Override
  public void injectMembers(ListingsLandingGet instance) {  
    // A null target is refused with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
    instance.categoriesBroker = categoriesBrokerProvider.get();
  }

  /**
   * Leaves the network utility and the categories broker untouched; only listingsBroker changes.
   */
  public static void injectMListingsBroker(ListingsLandingGet instance, Provider<ListingsBroker> mListingsBrokerProvider) {
    instance.listingsBroker = mListingsBrokerProvider.get();
  }

  /**
   * Leaves the network utility and the listings broker untouched; only categoriesBroker changes.
   */
  public static void injectMCategoriesBroker(ListingsLandingGet instance, Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    instance.categoriesBroker = mCategoriesBrokerProvider.get();
  }
}
