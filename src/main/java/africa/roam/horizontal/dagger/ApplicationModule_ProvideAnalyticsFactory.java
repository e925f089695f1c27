/*
 * Factory for the Analytics binding: get() asks the two providers for their objects and passes
 * them to ApplicationModule.provideAnalytics. The static create builds the factory, and the static
 * provideAnalytics can be called directly. The factory keeps no instance, so each get() calls the
 * module again, and the once-only rule of @Singleton must be applied by whatever wraps this
 * factory.
 */
package africa.roam.horizontal.dagger;

import com.oneafricamedia.library.Analytics;
import com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider;
import com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final ApplicationModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;

  public ApplicationModule_ProvideAnalyticsFactory(
      ApplicationModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider) {
    this.module = module;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Both providers are called even though the module registers only the Firebase one, so getting
    // Analytics here also builds a GoogleAnalyticsProvider.
    return provideAnalytics(module, googleAnalyticsProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(
      ApplicationModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider) {
    return new ApplicationModule_ProvideAnalyticsFactory(module, googleAnalyticsProvider, firebaseAnalyticsProvider);
  }

  public static Analytics provideAnalytics(
      ApplicationModule instance,
      GoogleAnalyticsProvider googleAnalyticsProvider,
      FirebaseAnalyticsProvider firebaseAnalyticsProvider) {
    // Throws NullPointerException if the module method returns null, because @Provides methods
    // here are not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(googleAnalyticsProvider, firebaseAnalyticsProvider));
  }
}
