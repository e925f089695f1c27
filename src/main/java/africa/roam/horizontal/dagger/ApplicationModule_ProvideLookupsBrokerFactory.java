/*
 * Wraps a LookupsRestService into a LookupsBroker for Dagger. get() resolves serviceProvider and
 * passes the service to ApplicationModule.provideLookupsBroker. The service arrives through a
 * provider rather than being built here, so this factory relies on whatever LookupsRestService
 * binding is wired in.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.LookupsBroker;
import africa.roam.horizontal.services.LookupsRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLookupsBrokerFactory
    implements Factory<LookupsBroker> {
  private final ApplicationModule module;

  private final Provider<LookupsRestService> serviceProvider;

  public ApplicationModule_ProvideLookupsBrokerFactory(
      ApplicationModule module, Provider<LookupsRestService> serviceProvider) {
    // Null checks are skipped when assertions are disabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LookupsBroker get() {
    // A null broker from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLookupsBroker(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookupsBroker> create(
      ApplicationModule module, Provider<LookupsRestService> serviceProvider) {
    return new ApplicationModule_ProvideLookupsBrokerFactory(module, serviceProvider);
  }
}
