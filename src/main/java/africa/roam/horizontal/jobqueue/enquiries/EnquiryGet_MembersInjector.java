/*
 * Implements dagger.MembersInjector for EnquiryGet. It keeps a network-utility provider and a
 * broker provider for its whole life. Each injectMembers call rejects a null instance, injects the
 * base job's network utility through the base class's injector, and then sets the broker from a
 * fresh get(). The static injectMEnquiriesBroker sets only the broker.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryGet_MembersInjector
        implements MembersInjector<EnquiryGet> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<EnquiriesBroker> enquiriesBrokerProvider;

  public EnquiryGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    // Runs only with assertions enabled. Otherwise a null provider gets through and fails later,
    // at get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mEnquiriesBrokerProvider != null;
    this.enquiriesBrokerProvider = mEnquiriesBrokerProvider;
  }

  public static MembersInjector<EnquiryGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    return new EnquiryGet_MembersInjector(mNetworkUtilProvider, mEnquiriesBrokerProvider);
  }

  @Override
  public void injectMembers(EnquiryGet instance) {
    // Throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = enquiriesBrokerProvider.get();
  }

  public static void injectMEnquiriesBroker(EnquiryGet instance, Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    instance.broker = mEnquiriesBrokerProvider.get();
  }
}
