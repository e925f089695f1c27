/*
 * Dagger factory that builds a SharedPrefsRepository from ApplicationModule's
 * provideSharedPrefsRepository. The factory holds the module and an Application provider and
 * resolves the Application only when get() is called.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideSharedPrefsRepositoryFactory implements Factory<SharedPrefsRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPrefsRepositoryFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefsRepository get() {
    // Resolves the Application from its provider on every get() call, then delegates to the static
    // helper below.
    return provideSharedPrefsRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefsRepositoryFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefsRepositoryFactory(module, applicationProvider);
  }

  public static SharedPrefsRepository provideSharedPrefsRepository(ApplicationModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefsRepository(application));
  }
}
