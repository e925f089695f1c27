/*
 * Supplies CategoriesRestService instances to Dagger. ApplicationModule builds each one from the
 * Application that contextProvider yields. Every get() call resolves the provider and calls the
 * module method again, and nothing is cached here.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.services.CategoriesRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoriesRestServiceFactory
    implements Factory<CategoriesRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideCategoriesRestServiceFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoriesRestService get() {
    // A null from the module method becomes a NullPointerException carrying this message, so no
    // null is injected.
    return Preconditions.checkNotNull(
        module.provideCategoriesRestService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesRestService> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideCategoriesRestServiceFactory(module, contextProvider);
  }
}
