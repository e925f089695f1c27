/*
 * Fills the two injected fields of a ListingsGetImages job. NetworkUtil, which lives on the base
 * job, is delegated to BaseInjectorJob_MembersInjector. listingsBroker is written directly, which
 * the package-private field allows from within this package. Providers rather than values are
 * stored, so every call to injectMembers asks each Provider again.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingsGetImages_MembersInjector implements MembersInjector<ListingsGetImages> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ListingsBroker> listingsBrokerProvider;

  public ListingsGetImages_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ListingsBroker> mListingsBrokerProvider) {
    // Assert statements, so these null guards are active only when assertions are enabled in the
    // JVM.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<ListingsGetImages> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ListingsBroker> mListingsBrokerProvider) {
    return new ListingsGetImages_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(ListingsGetImages instance) {
    // A null target is refused before any Provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
  }

  /**
   * Sets the broker alone from the given Provider, without an injector instance.
   */
  public static void injectMListingsBroker(
      ListingsGetImages instance, Provider<ListingsBroker> mListingsBrokerProvider) {
    instance.listingsBroker = mListingsBrokerProvider.get();
  }
}
