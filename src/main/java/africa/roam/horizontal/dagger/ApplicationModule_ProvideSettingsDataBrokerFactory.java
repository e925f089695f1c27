/*
 * Dagger factory for the SettingsBroker binding. Each get takes a SettingsRepository from its
 * provider and passes it to the module's provideSettingsDataBroker. create builds the factory from
 * the module and the provider.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideSettingsDataBrokerFactory implements Factory<SettingsBroker> {
  private final ApplicationModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ApplicationModule_ProvideSettingsDataBrokerFactory(ApplicationModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsBroker get() {
    // The repository is fetched at call time, so its sharing follows the provider's own scope, and
    // this factory keeps nothing.
    return provideSettingsDataBroker(module, settingsRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSettingsDataBrokerFactory create(ApplicationModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ApplicationModule_ProvideSettingsDataBrokerFactory(module, settingsRepositoryProvider);
  }

  public static SettingsBroker provideSettingsDataBroker(ApplicationModule instance, SettingsRepository settingsRepository) {
    // A null return from the module method fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDataBroker(settingsRepository));
  }
}
