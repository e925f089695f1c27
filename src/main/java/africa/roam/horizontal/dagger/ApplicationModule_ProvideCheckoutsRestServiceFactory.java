/*
 * Builds CheckoutsRestService objects for Dagger. get() pulls the Application from contextProvider
 * and hands it to ApplicationModule.provideCheckoutsRestService. No instance is kept, so every
 * get() returns whatever the module method produces at that moment.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.services.CheckoutsRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCheckoutsRestServiceFactory
    implements Factory<CheckoutsRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideCheckoutsRestServiceFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // These null checks depend on assertions being enabled. Without them the constructor accepts
    // null, and the error surfaces on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutsRestService get() {
    // A null result is rejected by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCheckoutsRestService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutsRestService> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideCheckoutsRestServiceFactory(module, contextProvider);
  }
}
