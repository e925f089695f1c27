/*
 * Builds a ContactUsBroker for Dagger from the ContactUsRestService that serviceProvider yields,
 * through ApplicationModule.providesContactUsBroker. The provider is resolved inside get() rather
 * than in the constructor, so the service is only requested when a broker is actually needed, and
 * again on each call.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.ContactUsBroker;
import africa.roam.horizontal.services.ContactUsRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesContactUsBrokerFactory
    implements Factory<ContactUsBroker> {
  private final ApplicationModule module;

  private final Provider<ContactUsRestService> serviceProvider;

  public ApplicationModule_ProvidesContactUsBrokerFactory(
      ApplicationModule module, Provider<ContactUsRestService> serviceProvider) {
    // With assertions off, null arguments are accepted without complaint.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContactUsBroker get() {
    // A null broker is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesContactUsBroker(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactUsBroker> create(
      ApplicationModule module, Provider<ContactUsRestService> serviceProvider) {
    return new ApplicationModule_ProvidesContactUsBrokerFactory(module, serviceProvider);
  }
}
