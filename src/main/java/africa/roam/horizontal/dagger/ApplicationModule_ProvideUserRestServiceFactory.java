/*
 * Builds UserRestService for Dagger from two inputs: the Application from contextProvider and the
 * SharedPrefsRepository from sharedPrefsRepositoryProvider. get() resolves both and passes them to
 * ApplicationModule.provideUserRestService. It is the only factory here that takes a
 * SharedPrefsRepository. No service is stored, so each get() gets a fresh result from the module.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.services.UserRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRestServiceFactory
    implements Factory<UserRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  /**
   * Repository handed to the user service alongside the Application, second in argument order.
   */
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ApplicationModule_ProvideUserRestServiceFactory(
      ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    // These three asserts only check for null when assertions are turned on. Otherwise nulls wait
    // until get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPrefsRepositoryProvider != null;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public UserRestService get() {
    // Arguments are evaluated left to right, so the Application is fetched before the repository.
    // A null result throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideUserRestService(
            contextProvider.get(), sharedPrefsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRestService> create(
      ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ApplicationModule_ProvideUserRestServiceFactory(
        module, contextProvider, sharedPrefsRepositoryProvider);
  }
}
