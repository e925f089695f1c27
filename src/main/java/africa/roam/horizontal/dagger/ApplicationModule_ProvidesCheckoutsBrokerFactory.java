/*
 * Wraps a CheckoutsRestService into a CheckoutsBroker for Dagger. get() resolves serviceProvider
 * and passes the service to ApplicationModule.providesCheckoutsBroker. Because the service comes
 * through a provider, each get() may receive whatever instance that binding supplies, and nothing
 * is cached here.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.services.CheckoutsRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesCheckoutsBrokerFactory
    implements Factory<CheckoutsBroker> {
  private final ApplicationModule module;

  private final Provider<CheckoutsRestService> serviceProvider;

  public ApplicationModule_ProvidesCheckoutsBrokerFactory(
      ApplicationModule module, Provider<CheckoutsRestService> serviceProvider) {
    // These asserts only fire with assertions enabled. Otherwise a null surfaces on get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckoutsBroker get() {
    // A null broker from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesCheckoutsBroker(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutsBroker> create(
      ApplicationModule module, Provider<CheckoutsRestService> serviceProvider) {
    return new ApplicationModule_ProvidesCheckoutsBrokerFactory(module, serviceProvider);
  }
}
