/*
 * Supplies ProductRestService to Dagger by handing the Application from contextProvider to
 * ApplicationModule.provideProductRestService. It yields the type that the ProductBroker factory
 * consumes. Every get() repeats the provider lookup and the module call.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.services.ProductRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductRestServiceFactory
    implements Factory<ProductRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideProductRestServiceFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // With assertions disabled, null arguments are not caught here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRestService get() {
    // A null product service causes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideProductRestService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRestService> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideProductRestServiceFactory(module, contextProvider);
  }
}
