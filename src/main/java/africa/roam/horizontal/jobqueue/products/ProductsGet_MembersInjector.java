/*
 * Fills the injected fields of a ProductsGet from two providers. injectMembers throws on a null
 * instance and delegates the network utility to BaseInjectorJob_MembersInjector. It then assigns
 * productBroker from its provider. The static injectMProductBroker sets only the broker field.
 */
package africa.roam.horizontal.jobqueue.products;

import africa.roam.horizontal.brokers.ProductBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsGet_MembersInjector implements MembersInjector<ProductsGet> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<ProductBroker> productBrokerProvider;

  public ProductsGet_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ProductBroker> mProductBrokerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, when get() is called.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mProductBrokerProvider != null;
    this.productBrokerProvider = mProductBrokerProvider;
  }

  public static MembersInjector<ProductsGet> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<ProductBroker> mProductBrokerProvider) {  
      return new ProductsGet_MembersInjector(mNetworkUtilProvider, mProductBrokerProvider);
  }

  @Override
  public void injectMembers(ProductsGet instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    // Direct assignment works because productBroker is package-private; get() is called on every
    // injection.
    instance.productBroker = productBrokerProvider.get();
  }

  public static void injectMProductBroker(ProductsGet instance, Provider<ProductBroker> mProductBrokerProvider) {  
    instance.productBroker = mProductBrokerProvider.get();
  }
}
