/*
 * Supplies ListingsRestService to Dagger, built from two inputs: the Application from
 * contextProvider and the RemoteConfig from remoteConfigProvider. get() resolves both providers
 * and hands them to ApplicationModule.provideListingsRestService. Each call repeats that work and
 * keeps nothing.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.services.ListingsRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideListingsRestServiceFactory
    implements Factory<ListingsRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  /**
   * Second input to the listings service. It is the only RemoteConfig dependency among these
   * factories.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  public ApplicationModule_ProvideListingsRestServiceFactory(
      ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Each assert takes effect only when assertions are enabled, and the three checks run in
    // argument order.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ListingsRestService get() {
    // Java evaluates arguments left to right, so the Application is fetched before the
    // RemoteConfig. A null result raises NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideListingsRestService(
            contextProvider.get(), remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListingsRestService> create(
      ApplicationModule module,
      Provider<Application> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ApplicationModule_ProvideListingsRestServiceFactory(
        module, contextProvider, remoteConfigProvider);
  }
}
