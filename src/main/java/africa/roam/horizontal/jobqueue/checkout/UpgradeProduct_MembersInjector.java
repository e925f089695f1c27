/*
 * Fills the injectable fields of an UpgradeProduct job from two providers: first the network
 * utility that the base job declares, then the checkouts broker. The constructor and create only
 * store the providers, and nothing is fetched from them until injectMembers runs.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeProduct_MembersInjector implements MembersInjector<UpgradeProduct> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<CheckoutsBroker> checkoutsBrokerProvider;

  public UpgradeProduct_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CheckoutsBroker> mCheckoutsBrokerProvider) {
    // These checks run only when Java assertions are enabled. With assertions off, a null provider
    // is stored and fails later, at get.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mCheckoutsBrokerProvider != null;
    this.checkoutsBrokerProvider = mCheckoutsBrokerProvider;
  }

  public static MembersInjector<UpgradeProduct> create(Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CheckoutsBroker> mCheckoutsBrokerProvider) {
      return new UpgradeProduct_MembersInjector(mNetworkUtilProvider, mCheckoutsBrokerProvider);
  }

  @Override
  public void injectMembers(UpgradeProduct instance) {
    // A null job is rejected here, before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = checkoutsBrokerProvider.get();
  }

  /**
   * Sets only the broker and checks neither the job nor the provider for null.
   */
  public static void injectMCheckoutsBroker(UpgradeProduct instance, Provider<CheckoutsBroker> mCheckoutsBrokerProvider) {
    instance.broker = mCheckoutsBrokerProvider.get();
  }
}
