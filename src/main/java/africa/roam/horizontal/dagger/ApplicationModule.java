package africa.roam.horizontal.dagger;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.oneafricamedia.library.Analytics;
import com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider;
import com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    public RemoteConfig provideRemoteConfig() {
        return new africa.roam.horizontal.config.horizontal.RemoteConfig();
    }

//------------ Firebase -------------------------------

    @Provides
    public FirebaseDatabase provideFirebaseDatabase() {
        // No scope here, so this method runs on every request instead of being cached by the
        // component.
        return FirebaseDatabase.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    @Provides
    @Singleton
    public SharedPrefsRepository provideSharedPrefsRepository(Application application) {
        return new SharedPrefsRepository(application);
    }

    @Provides
    @Singleton
    public UserBroker provideUserBroker(Application application, FileRepository fileRepository, SettingsRepository settingsRepository) {
        return new africa.roam.horizontal.brokers.horizontal.UserBroker(application, fileRepository, settingsRepository);
    }

    @Provides
    @Singleton
    public SettingsRepository provideSettingsRepository(Application application) {
        // Builds a second SharedPrefsRepository, distinct from the one bound above. Code injecting
        // SettingsRepository and code injecting SharedPrefsRepository receive different objects.
        return new SharedPrefsRepository(application);
    }

    @Provides
    @Singleton
    public SettingsBroker provideSettingsDataBroker(SettingsRepository settingsRepository) {
        return new africa.roam.horizontal.brokers.horizontal.SettingsBroker(settingsRepository);
    }

    @Provides
    @Singleton
    public CategoriesBroker provideCategoriesBroker(FileRepository fileRepository) {
        return new africa.roam.horizontal.brokers.horizontal.CategoriesBroker(fileRepository);
    }

    @Provides
    @Singleton
    public ListingsBroker providesListingsBroker(FileRepository fileRepository) {
        return new africa.roam.horizontal.brokers.horizontal.ListingsBroker(fileRepository);
    }

    @Provides
    @Singleton
    public NetworkUtil provideNetworkUtil(Application application) {
        return new NetworkUtil(application);
    }

    @Provides
    @Singleton
    public FileRepository provideFileRespository(Application application) {
        return new africa.roam.horizontal.repositories.horizontal.FileRepository(application);
    }

    @Provides
    @Singleton
    public GoogleAnalyticsProvider provideGoogleAnalyticsProvider(Tracker tracker) {
        return new GoogleAnalyticsProvider(tracker);
    }


    @Provides
    @Singleton
    public FirebaseAnalyticsProvider provideFirebaseAnalyticsProvider(Application application) {
        return new FirebaseAnalyticsProvider(application);
    }

    @Provides
    @Singleton
    public Tracker provideTracker(Application application) {
        Tracker tracker = GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
        // The sample rate is a percentage; 100.0 sends every hit.
        tracker.setSampleRate(100.0d);
        // Screen views are not reported automatically on activity changes, so they need explicit
        // calls.
        tracker.enableAutoActivityTracking(false);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(true);
        return tracker;
    }

    /**
     * Singleton, so the builder and both flags below run once and apply to the one shared
     * instance.
     */
    @Provides
    @Singleton
    public Analytics provideAnalytics(GoogleAnalyticsProvider provider, FirebaseAnalyticsProvider firebaseAnalyticsProvider) {
        Analytics.Builder builder = new Analytics.Builder();
        builder.addProvider(firebaseAnalyticsProvider);
        Analytics analytics = builder.create();
        analytics.setDevelopmentMode(false);
        analytics.setDebug(true);
        return analytics;
    }
}
