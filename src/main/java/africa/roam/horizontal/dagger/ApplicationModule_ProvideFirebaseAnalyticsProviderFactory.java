/*
 * Factory for the FirebaseAnalyticsProvider binding: get() takes the Application from its provider
 * and passes it to the module method, which builds a new provider on each run. Nothing is cached
 * here, so the single instance promised by @Singleton on the module method depends on the
 * component wrapping this factory.
 */
package africa.roam.horizontal.dagger;

import android.app.Application;

import com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideFirebaseAnalyticsProviderFactory implements Factory<FirebaseAnalyticsProvider> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideFirebaseAnalyticsProviderFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    return provideFirebaseAnalyticsProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideFirebaseAnalyticsProviderFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideFirebaseAnalyticsProviderFactory(module, applicationProvider);
  }

  public static FirebaseAnalyticsProvider provideFirebaseAnalyticsProvider(
      ApplicationModule instance, Application application) {
    // A null from the module method becomes a NullPointerException here rather than a null handed
    // on to the Analytics builder.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsProvider(application));
  }
}
