/*
 * Produces an AlertsBroker for Dagger from an AlertsRestService and a FileRepository, each taken
 * from its own provider. get() resolves both and calls ApplicationModule.providesAlertsBroker, so
 * a failure in either provider stops the broker being built. Each call builds anew, with nothing
 * kept in this class.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.AlertsRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAlertsBrokerFactory
    implements Factory<AlertsBroker> {
  private final ApplicationModule module;

  private final Provider<AlertsRestService> serviceProvider;

  /**
   * Only broker factory here with a second dependency besides its service.
   */
  private final Provider<FileRepository> fileRepositoryProvider;

  public ApplicationModule_ProvidesAlertsBrokerFactory(
      ApplicationModule module,
      Provider<AlertsRestService> serviceProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    // The asserts guard against null only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public AlertsBroker get() {
    // The service provider is resolved before the file repository. A null broker becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesAlertsBroker(serviceProvider.get(), fileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertsBroker> create(
      ApplicationModule module,
      Provider<AlertsRestService> serviceProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new ApplicationModule_ProvidesAlertsBrokerFactory(
        module, serviceProvider, fileRepositoryProvider);
  }
}
