/*
 * Dagger factory for the NetworkUtil binding. Each get fetches the Application from its provider
 * and passes it to the module's provideNetworkUtil. create builds the factory from the module and
 * the provider.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.network.NetworkUtil;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideNetworkUtilFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkUtil get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideNetworkUtil(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideNetworkUtilFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideNetworkUtilFactory(module, applicationProvider);
  }

  public static NetworkUtil provideNetworkUtil(ApplicationModule instance, Application application) {
    // A null return from the module method fails with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(application));
  }
}
