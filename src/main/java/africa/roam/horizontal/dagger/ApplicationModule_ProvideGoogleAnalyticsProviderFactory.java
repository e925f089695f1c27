/*
 * Factory for the GoogleAnalyticsProvider binding: get() obtains a Tracker from its provider and
 * hands it to the module method, which wraps it in a new GoogleAnalyticsProvider. No result is
 * stored, so each call builds another provider unless the component caches this factory's output.
 */
package africa.roam.horizontal.dagger;

import com.google.android.gms.analytics.Tracker;
import com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideGoogleAnalyticsProviderFactory implements Factory<GoogleAnalyticsProvider> {
  private final ApplicationModule module;

  private final Provider<Tracker> trackerProvider;

  public ApplicationModule_ProvideGoogleAnalyticsProviderFactory(ApplicationModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GoogleAnalyticsProvider get() {
    // The Tracker is fetched before the module method runs, so tracker setup always comes first,
    // and a failure there stops this provider from being built.
    return provideGoogleAnalyticsProvider(module, trackerProvider.get());
  }

  public static ApplicationModule_ProvideGoogleAnalyticsProviderFactory create(
      ApplicationModule module, Provider<Tracker> trackerProvider) {
    return new ApplicationModule_ProvideGoogleAnalyticsProviderFactory(module, trackerProvider);
  }

  public static GoogleAnalyticsProvider provideGoogleAnalyticsProvider(ApplicationModule instance,
      Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalyticsProvider(tracker));
  }
}
