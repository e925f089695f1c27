/*
 * Supplies the List of EventHandler objects to Dagger. It passes the YigitJobQueue from
 * jobQueueProvider to ApplicationModule.provideEventHandlerList. The queue is resolved on every
 * get(), so the list comes fresh from the module each time unless the providers themselves reuse
 * instances.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.eventbus.EventHandler;
import africa.roam.horizontal.jobqueue.YigitJobQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEventHandlerListFactory
    implements Factory<List<EventHandler>> {
  private final ApplicationModule module;

  private final Provider<YigitJobQueue> jobQueueProvider;

  public ApplicationModule_ProvideEventHandlerListFactory(
      ApplicationModule module, Provider<YigitJobQueue> jobQueueProvider) {
    // These null checks are active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert jobQueueProvider != null;
    this.jobQueueProvider = jobQueueProvider;
  }

  @Override
  public List<EventHandler> get() {
    // A null list triggers a NullPointerException with this message. An empty list is returned as
    // it is.
    return Preconditions.checkNotNull(
        module.provideEventHandlerList(jobQueueProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventHandler>> create(
      ApplicationModule module, Provider<YigitJobQueue> jobQueueProvider) {
    return new ApplicationModule_ProvideEventHandlerListFactory(module, jobQueueProvider);
  }
}
