/*
 * Dagger members injector for AlertListingsGet. injectMembers first sets the inherited networkUtil
 * through the base injector's static method, then sets listingsBroker, each from its own Provider.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertListingsGet_MembersInjector implements MembersInjector<AlertListingsGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ListingsBroker> listingsBrokerProvider;

  public AlertListingsGet_MembersInjector(Provider<NetworkUtil> networkUtilProvider, Provider<ListingsBroker> listingsBrokerProvider) {  
    // These asserts check the providers only when assertions are enabled.
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert listingsBrokerProvider != null;
    this.listingsBrokerProvider = listingsBrokerProvider;
  }

  public static MembersInjector<AlertListingsGet> create(Provider<NetworkUtil> networkUtilProvider, Provider<ListingsBroker> listingsBrokerProvider) {  
      return new AlertListingsGet_MembersInjector(networkUtilProvider, listingsBrokerProvider);
  }

  @Override
  public void injectMembers(AlertListingsGet instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base field first, then the subclass field; both must be set before onRun, which reads
    // networkUtil and then calls the broker.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);  instance.listingsBroker = listingsBrokerProvider.get();
  }

  /**
   * Sets only listingsBroker, leaving networkUtil untouched.
   */
  public static void injectMListingsBroker(AlertListingsGet instance, Provider<ListingsBroker> listingsBrokerProvider) {  
    instance.listingsBroker = listingsBrokerProvider.get();
  }
}
