/*
 * Builds LookupsRestService for Dagger from the Application that contextProvider returns, via
 * ApplicationModule.provideLookupsRestService. Its output type is the input the LookupsBroker
 * factory requests through its provider. Each get() here calls the module again, with nothing
 * cached.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.services.LookupsRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLookupsRestServiceFactory
    implements Factory<LookupsRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideLookupsRestServiceFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // Constructor asserts only act when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LookupsRestService get() {
    // A null service is replaced by a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLookupsRestService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookupsRestService> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideLookupsRestServiceFactory(module, contextProvider);
  }
}
