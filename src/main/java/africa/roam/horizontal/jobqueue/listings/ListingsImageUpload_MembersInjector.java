/*
 * Fills the injected fields of a ListingsImageUpload job under Dagger's MembersInjector contract,
 * from three providers supplied at construction. injectMembers first sets the inherited network
 * utility through the base job's injector, then assigns a RemoteConfig and a ListingsBroker,
 * calling get() on each provider once per injection. Unlike the other injectors here, it offers no
 * static method for setting a single field.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingsImageUpload_MembersInjector implements MembersInjector<ListingsImageUpload> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;
  private final Provider<ListingsBroker> listingsBrokerProvider;

  public ListingsImageUpload_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<RemoteConfig> mRemoteConfigProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider is kept
    // and fails on get() during injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mRemoteConfigProvider != null;
    this.remoteConfigProvider = mRemoteConfigProvider;
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<ListingsImageUpload> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<RemoteConfig> mRemoteConfigProvider, Provider<ListingsBroker> mListingsBrokerProvider) {  
      return new ListingsImageUpload_MembersInjector(mNetworkUtilProvider, mRemoteConfigProvider, mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(ListingsImageUpload instance) {  
    // A null target is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.mRemoteConfig = remoteConfigProvider.get();
    instance.mListingsBroker = listingsBrokerProvider.get();
  }
}
