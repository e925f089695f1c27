/*
 * Fills the @Inject fields of an IndexingUriGet from two providers: the base job's NetworkUtil
 * first, then its own ListingsBroker. The constructor and create only store the providers. Nothing
 * is fetched until injectMembers, which calls get on each provider on every injection.
 */
package africa.roam.horizontal.jobqueue.uri;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexingUriGet_MembersInjector implements MembersInjector<IndexingUriGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ListingsBroker> listingsBrokerProvider;

  public IndexingUriGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ListingsBroker> mListingsBrokerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider shows
    // up later, as a NullPointerException during injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<IndexingUriGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ListingsBroker> mListingsBrokerProvider) {
    return new IndexingUriGet_MembersInjector(mNetworkUtilProvider, mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(IndexingUriGet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited NetworkUtil is set through the base class's injector rather than directly
    // here.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.listingsBroker = listingsBrokerProvider.get();
  }

  /**
   * Sets only the broker and leaves the NetworkUtil untouched, for callers that wire fields one at
   * a time.
   */
  public static void injectMListingsBroker(
      IndexingUriGet instance, Provider<ListingsBroker> mListingsBrokerProvider) {
    instance.listingsBroker = mListingsBrokerProvider.get();
  }
}
