/*
 * Builds a ProductBroker for Dagger from the ProductRestService that serviceProvider yields, via
 * ApplicationModule.providesProductBroker. Each get() fetches the service and calls the module
 * afresh, so any sharing of one broker has to come from outside this class.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.ProductBroker;
import africa.roam.horizontal.services.ProductRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesProductBrokerFactory
    implements Factory<ProductBroker> {
  private final ApplicationModule module;

  private final Provider<ProductRestService> serviceProvider;

  public ApplicationModule_ProvidesProductBrokerFactory(
      ApplicationModule module, Provider<ProductRestService> serviceProvider) {
    // These asserts protect against null only when assertions are turned on.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProductBroker get() {
    // A null broker becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesProductBroker(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments as the constructor. The result is exposed only as a Factory of ProductBroker.
   */
  public static Factory<ProductBroker> create(
      ApplicationModule module, Provider<ProductRestService> serviceProvider) {
    return new ApplicationModule_ProvidesProductBrokerFactory(module, serviceProvider);
  }
}
