/*
 * Wraps an EnquiryRestService into an EnquiriesBroker for Dagger. get() resolves serviceProvider
 * and passes the service to ApplicationModule.providesEnquiriesBroker. The service is fetched on
 * each call, so the broker's input depends on how that binding is scoped, not on this class.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.services.EnquiryRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesEnquiriesBrokerFactory
    implements Factory<EnquiriesBroker> {
  private final ApplicationModule module;

  private final Provider<EnquiryRestService> serviceProvider;

  public ApplicationModule_ProvidesEnquiriesBrokerFactory(
      ApplicationModule module, Provider<EnquiryRestService> serviceProvider) {
    // Without assertions enabled these checks are skipped, and a null fails later in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EnquiriesBroker get() {
    // A null broker throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesEnquiriesBroker(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnquiriesBroker> create(
      ApplicationModule module, Provider<EnquiryRestService> serviceProvider) {
    return new ApplicationModule_ProvidesEnquiriesBrokerFactory(module, serviceProvider);
  }
}
