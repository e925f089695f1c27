/*
 * Implements dagger.MembersInjector for EnquiryGetSingle. It keeps a network-utility provider and
 * a broker provider, and it asks both for values again on every injectMembers call. The network
 * utility goes onto the base job first and the broker goes onto the job second. The static
 * injectMEnquiriesBroker sets only the broker field.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryGetSingle_MembersInjector
        implements MembersInjector<EnquiryGetSingle> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<EnquiriesBroker> enquiriesBrokerProvider;

  public EnquiryGetSingle_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider gets through
    // and fails later, at get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mEnquiriesBrokerProvider != null;
    this.enquiriesBrokerProvider = mEnquiriesBrokerProvider;
  }

  public static MembersInjector<EnquiryGetSingle> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    return new EnquiryGetSingle_MembersInjector(mNetworkUtilProvider, mEnquiriesBrokerProvider);
  }

  @Override
  public void injectMembers(EnquiryGetSingle instance) {
    // A null instance is rejected here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base job's network utility is injected through the base class's own injector.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = enquiriesBrokerProvider.get();
  }

  public static void injectMEnquiriesBroker(EnquiryGetSingle instance, Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    instance.broker = mEnquiriesBrokerProvider.get();
  }
}
