/*
 * Dagger factory that builds the analytics Tracker through ApplicationModule's provideTracker. The
 * Application that provideTracker needs is pulled from the provider each time get() runs.
 */
package africa.roam.horizontal.dagger;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideTrackerFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Tracker get() {
    // Fetches the Application lazily, at get() time rather than when the factory is constructed.
    return provideTracker(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideTrackerFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideTrackerFactory(module, applicationProvider);
  }

  public static Tracker provideTracker(ApplicationModule instance, Application application) {
    // A null Tracker from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(application));
  }
}
