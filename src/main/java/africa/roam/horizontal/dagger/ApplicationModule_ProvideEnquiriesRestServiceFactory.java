/*
 * Supplies EnquiryRestService to Dagger, built by ApplicationModule.provideEnquiriesRestService
 * from the Application given by contextProvider. Each get() call fetches the Application and calls
 * the module method afresh. Any reuse of one service instance has to come from outside this class.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.services.EnquiryRestService;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEnquiriesRestServiceFactory
    implements Factory<EnquiryRestService> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideEnquiriesRestServiceFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // These asserts only guard against null when the runtime enables them.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnquiryRestService get() {
    // A null service is turned into a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideEnquiriesRestService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnquiryRestService> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideEnquiriesRestServiceFactory(module, contextProvider);
  }
}
