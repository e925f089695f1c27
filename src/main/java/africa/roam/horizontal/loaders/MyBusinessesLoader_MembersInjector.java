/*
 * Dagger members injector for MyBusinessesLoader. injectMembers takes a ListingsBroker from its
 * provider and assigns it to the loader's mListingsBroker field.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.brokers.ListingsBroker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyBusinessesLoader_MembersInjector implements MembersInjector<MyBusinessesLoader> {
  private final Provider<ListingsBroker> listingsBrokerProvider;

  public MyBusinessesLoader_MembersInjector(Provider<ListingsBroker> listingsBrokerProvider) {
    this.listingsBrokerProvider = listingsBrokerProvider;
  }

  public static MembersInjector<MyBusinessesLoader> create(Provider<ListingsBroker> listingsBrokerProvider) {
    return new MyBusinessesLoader_MembersInjector(listingsBrokerProvider);
  }

  @Override
  public void injectMembers(MyBusinessesLoader instance) {
    // Calls the provider on each injection; whether brokers are shared between loaders depends on
    // that provider.
    injectMListingsBroker(instance, listingsBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.loaders.MyBusinessesLoader.mListingsBroker")
  public static void injectMListingsBroker(MyBusinessesLoader instance, ListingsBroker mListingsBroker) {
    // Writes the package-private field directly, since both classes are in the loaders package.
    instance.mListingsBroker = mListingsBroker;
  }
}
