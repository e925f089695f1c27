/*
 * Implements dagger.MembersInjector for EnquiryPost. It keeps a network-utility provider and a
 * broker provider for its whole life, and it asks each one for a value again on every
 * injectMembers call. The network utility goes onto the base job through the base class's
 * injector, and then the broker is set on the job. The static injectMEnquiriesBroker sets only the
 * broker.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryPost_MembersInjector
        implements MembersInjector<EnquiryPost> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<EnquiriesBroker> enquiriesBrokerProvider;

  public EnquiryPost_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails
    // later, at get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mEnquiriesBrokerProvider != null;
    this.enquiriesBrokerProvider = mEnquiriesBrokerProvider;
  }

  public static MembersInjector<EnquiryPost> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    return new EnquiryPost_MembersInjector(mNetworkUtilProvider, mEnquiriesBrokerProvider);
  }

  @Override
  public void injectMembers(EnquiryPost instance) {
    // Rejects a null instance before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first, then this job's broker.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = enquiriesBrokerProvider.get();
  }

  public static void injectMEnquiriesBroker(EnquiryPost instance, Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    instance.broker = mEnquiriesBrokerProvider.get();
  }
}
