/*
 * Fills the injected fields of a LookupOptionsGet from two providers. injectMembers throws on a
 * null instance and delegates the network utility to BaseInjectorJob_MembersInjector. It then
 * assigns lookupsBroker from its provider. The static injectMLookupsBroker sets only the broker
 * field.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.brokers.LookupsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookupOptionsGet_MembersInjector implements MembersInjector<LookupOptionsGet> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<LookupsBroker> lookupsBrokerProvider;

  public LookupOptionsGet_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<LookupsBroker> mLookupsBrokerProvider) {  
    // The asserts check the providers only when assertions are enabled; otherwise a null provider
    // is stored and fails later, at get().
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mLookupsBrokerProvider != null;
    this.lookupsBrokerProvider = mLookupsBrokerProvider;
  }

  public static MembersInjector<LookupOptionsGet> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<LookupsBroker> mLookupsBrokerProvider) {  
      return new LookupOptionsGet_MembersInjector(mNetworkUtilProvider, mLookupsBrokerProvider);
  }

  @Override
  public void injectMembers(LookupOptionsGet instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    // Direct assignment is possible because lookupsBroker is package-private; the provider is
    // asked again on each injection.
    instance.lookupsBroker = lookupsBrokerProvider.get();
  }

  public static void injectMLookupsBroker(LookupOptionsGet instance, Provider<LookupsBroker> mLookupsBrokerProvider) {  
    instance.lookupsBroker = mLookupsBrokerProvider.get();
  }
}
