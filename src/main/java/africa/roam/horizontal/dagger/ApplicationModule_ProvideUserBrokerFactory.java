/*
 * Dagger factory for UserBroker, the broker in this package with the most inputs. It keeps
 * ApplicationModule and four providers: the Application, the user REST service, the file
 * repository and the settings repository. On each get() it resolves all four and passes them to
 * ApplicationModule's provideUserBroker.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.services.UserRestService;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideUserBrokerFactory implements Factory<UserBroker> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserRestService> userRestServiceProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores only the providers. No dependency is resolved until get() is called, so building this
   * factory does not create a rest service or a repository.
   */
  public ApplicationModule_ProvideUserBrokerFactory(ApplicationModule module, Provider<Application> applicationProvider, Provider<UserRestService> userRestServiceProvider, Provider<FileRepository> fileRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userRestServiceProvider = userRestServiceProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserBroker get() {
    // Resolves the providers in argument order: application, rest service, file repository,
    // settings repository. Whether each call returns a new object or a shared one depends on the
    // providers passed in, not on this factory.
    return provideUserBroker(module, applicationProvider.get(), userRestServiceProvider.get(), fileRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideUserBrokerFactory create(ApplicationModule module, Provider<Application> applicationProvider, Provider<UserRestService> userRestServiceProvider, Provider<FileRepository> fileRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ApplicationModule_ProvideUserBrokerFactory(module, applicationProvider, userRestServiceProvider, fileRepositoryProvider, settingsRepositoryProvider);
  }

  public static UserBroker provideUserBroker(ApplicationModule instance, Application application, UserRestService userRestService, FileRepository fileRepository, SettingsRepository settingsRepository) {
    // Throws a NullPointerException if provideUserBroker returns null, so a broken module shows up
    // at this point and not later inside a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBroker(application, userRestService, fileRepository, settingsRepository));
  }
}
