/*
 * Creates the YigitJobQueue for Dagger from the Application that contextProvider yields, by way of
 * ApplicationModule.provideJobQueue. It produces the same YigitJobQueue type that the
 * event-handler-list factory asks for through its provider.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.jobqueue.YigitJobQueue;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideJobQueueFactory
    implements Factory<YigitJobQueue> {
  private final ApplicationModule module;

  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideJobQueueFactory(
      ApplicationModule module, Provider<Application> contextProvider) {
    // Without assertions enabled, null arguments are stored silently.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public YigitJobQueue get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideJobQueue(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YigitJobQueue> create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideJobQueueFactory(module, contextProvider);
  }
}
