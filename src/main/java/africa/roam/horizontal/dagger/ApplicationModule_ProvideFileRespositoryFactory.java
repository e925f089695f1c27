/*
 * Dagger factory for the FileRepository binding. Each get asks the application provider for the
 * Application and hands it to the module's provideFileRespository. create builds the factory from
 * the module and the provider.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.repositories.FileRepository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideFileRespositoryFactory implements Factory<FileRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideFileRespositoryFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileRepository get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideFileRespository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideFileRespositoryFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideFileRespositoryFactory(module, applicationProvider);
  }

  public static FileRepository provideFileRespository(ApplicationModule instance, Application application) {
    // A null return from the module method fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFileRespository(application));
  }
}
