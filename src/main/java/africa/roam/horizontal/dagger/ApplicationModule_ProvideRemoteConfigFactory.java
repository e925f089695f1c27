/*
 * Dagger factory for the RemoteConfig binding. It needs no providers, so get simply calls the
 * module's provideRemoteConfig each time it is asked.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.config.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static ApplicationModule_ProvideRemoteConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig provideRemoteConfig(ApplicationModule instance) {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
