/*
 * Dagger factory that supplies the CategoriesBroker binding. get pulls a rest service and a file
 * repository from their providers at call time and passes them, with the module, to
 * ApplicationModule.provideCategoriesBroker. The static create builds the factory from the module
 * and the providers. The static provide method can also be called directly with ready instances.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.CategoriesRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideCategoriesBrokerFactory implements Factory<CategoriesBroker> {
  private final ApplicationModule module;

  private final Provider<CategoriesRestService> categoriesRestServiceProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public ApplicationModule_ProvideCategoriesBrokerFactory(ApplicationModule module, Provider<CategoriesRestService> categoriesRestServiceProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.module = module;
    this.categoriesRestServiceProvider = categoriesRestServiceProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CategoriesBroker get() {
    // Providers are resolved on each get, and this factory caches nothing, so whether instances
    // are shared depends on the providers' own scopes.
    return provideCategoriesBroker(module, categoriesRestServiceProvider.get(), fileRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideCategoriesBrokerFactory create(ApplicationModule module, Provider<CategoriesRestService> categoriesRestServiceProvider, Provider<FileRepository> fileRepositoryProvider) {
    return new ApplicationModule_ProvideCategoriesBrokerFactory(module, categoriesRestServiceProvider, fileRepositoryProvider);
  }

  public static CategoriesBroker provideCategoriesBroker(ApplicationModule instance, CategoriesRestService categoriesRestService, FileRepository fileRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null is never injected for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesBroker(categoriesRestService, fileRepository));
  }
}
