/*
 * Sets a MyListingsLoader's public mListingsBroker field from a ListingsBroker provider. create()
 * builds the injector, and injectMembers does the assignment each time it is called.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.brokers.ListingsBroker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyListingsLoader_MembersInjector implements MembersInjector<MyListingsLoader> {
  private final Provider<ListingsBroker> listingsBrokerProvider;

  public MyListingsLoader_MembersInjector(Provider<ListingsBroker> mListingsBrokerProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mListingsBrokerProvider != null;
    this.listingsBrokerProvider = mListingsBrokerProvider;
  }

  public static MembersInjector<MyListingsLoader> create(Provider<ListingsBroker> mListingsBrokerProvider) {
    return new MyListingsLoader_MembersInjector(mListingsBrokerProvider);
  }

  @Override
  public void injectMembers(MyListingsLoader instance) {
    // A null loader is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mListingsBroker = listingsBrokerProvider.get();
  }
}
