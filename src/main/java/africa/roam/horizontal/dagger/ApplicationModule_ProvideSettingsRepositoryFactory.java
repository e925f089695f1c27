/*
 * Dagger factory that builds a SettingsRepository by calling ApplicationModule's
 * provideSettingsRepository with the Application taken from its provider. The instance get()
 * creates and the instance the static helper creates come from the same module method.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.repositories.SettingsRepository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSettingsRepositoryFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsRepository get() {
    // The Application is taken from its provider on each call. get() then goes through the static
    // helper, so both ways of building the repository follow one path.
    return provideSettingsRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSettingsRepositoryFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSettingsRepositoryFactory(module, applicationProvider);
  }

  public static SettingsRepository provideSettingsRepository(ApplicationModule instance, Application application) {
    // If the module method returns null, this throws a NullPointerException here instead of
    // handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(application));
  }
}
