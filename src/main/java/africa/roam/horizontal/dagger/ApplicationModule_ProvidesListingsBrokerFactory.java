/*
 * Dagger factory for ListingsBroker. It hands ApplicationModule's providesListingsBroker a
 * ListingsRestService and a FileRepository, each taken from its own provider. Unlike the user
 * broker factory, it takes no Application.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.ListingsRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesListingsBrokerFactory implements Factory<ListingsBroker> {
  private final ApplicationModule module;

  private final Provider<ListingsRestService> listingsRestServiceProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Keeps the providers without calling them, so the rest service and file repository are created
   * only when get() asks for them.
   */
  public ApplicationModule_ProvidesListingsBrokerFactory(ApplicationModule module, Provider<ListingsRestService> listingsRestServiceProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.module = module;
    this.listingsRestServiceProvider = listingsRestServiceProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public ListingsBroker get() {
    // Resolves the rest service first and the file repository second, matching the parameter order
    // of providesListingsBroker.
    return providesListingsBroker(module, listingsRestServiceProvider.get(), fileRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesListingsBrokerFactory create(ApplicationModule module, Provider<ListingsRestService> listingsRestServiceProvider, Provider<FileRepository> fileRepositoryProvider) {
    return new ApplicationModule_ProvidesListingsBrokerFactory(module, listingsRestServiceProvider, fileRepositoryProvider);
  }

  public static ListingsBroker providesListingsBroker(ApplicationModule instance, ListingsRestService listingsRestService, FileRepository fileRepository) {
    // If the module returns null, this throws a NullPointerException instead of passing null on to
    // the code that asked for the broker.
    return Preconditions.checkNotNullFromProvides(instance.providesListingsBroker(listingsRestService, fileRepository));
  }
}
