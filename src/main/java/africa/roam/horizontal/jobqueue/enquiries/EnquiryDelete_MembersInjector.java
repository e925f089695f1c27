/*
 * Implements dagger.MembersInjector to fill the injected fields of an EnquiryDelete: the network
 * utility on the base job and the enquiries broker on the job itself. Both values come from
 * Providers that the injector keeps for its whole life, and every injectMembers call asks each
 * provider for a value again. The static injectMEnquiriesBroker sets only the broker.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryDelete_MembersInjector
        implements MembersInjector<EnquiryDelete> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<EnquiriesBroker> enquiriesBrokerProvider;

  public EnquiryDelete_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    // Java assert runs only when assertions are enabled. Otherwise a null provider gets through
    // here and fails later, at get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mEnquiriesBrokerProvider != null;
    this.enquiriesBrokerProvider = mEnquiriesBrokerProvider;
  }

  public static MembersInjector<EnquiryDelete> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    return new EnquiryDelete_MembersInjector(mNetworkUtilProvider, mEnquiriesBrokerProvider);
  }

  @Override
  public void injectMembers(EnquiryDelete instance) {
    // Fails straight away with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base job's network utility is set first, through the base class's injector, and then the
    // broker.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = enquiriesBrokerProvider.get();
  }

  /**
   * Sets only the broker and does no null check on the instance.
   */
  public static void injectMEnquiriesBroker(EnquiryDelete instance, Provider<EnquiriesBroker> mEnquiriesBrokerProvider) {
    instance.broker = mEnquiriesBrokerProvider.get();
  }
}
