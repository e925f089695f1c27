/*
 * Supplies the bindings the application component needs. It wraps the Application passed in at
 * construction and builds the broker, REST service and repository implementations from the
 * .horizontal subpackages behind their abstract types. It also sets up the Firebase handles, the
 * job queue, the event handler list and the analytics stack. Dagger fills each @Provides parameter
 * from other methods here: a broker pulls in its REST service, which pulls in the Application and,
 * where needed, RemoteConfig or SharedPrefsRepository. @Singleton methods run once per component;
 * the two unscoped Firebase database methods run on every injection.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.brokers.CheckoutsBroker;
import africa.roam.horizontal.brokers.ContactUsBroker;
import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.brokers.LookupsBroker;
import africa.roam.horizontal.brokers.ProductBroker;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.eventbus.EventHandler;
import africa.roam.horizontal.jobqueue.YigitJobQueue;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.services.AlertsRestService;
import africa.roam.horizontal.services.CategoriesRestService;
import africa.roam.horizontal.services.CheckoutsRestService;
import africa.roam.horizontal.services.ContactUsRestService;
import africa.roam.horizontal.services.EnquiryRestService;
import africa.roam.horizontal.services.ListingsRestService;
import africa.roam.horizontal.services.LookupsRestService;
import africa.roam.horizontal.services.ProductRestService;
import africa.roam.horizontal.services.UserRestService;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oneafricamedia.library.Analytics;
import com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider;
import com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    /**
     * The Application handed to the constructor; every binding that needs a context receives this
     * object through providesApplication.
     */
    Application application;

    /**
     * This constructor takes an argument, so Dagger cannot instantiate the module itself; code
     * building the component must create it with the running Application.
     */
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
        // The fully qualified name picks the implementation class in config.horizontal, whose
        // simple name clashes with the imported RemoteConfig type. The brokers and REST services
        // below use the same pattern.
        return new africa.roam.horizontal.config.horizontal.RemoteConfig();
    }

//------------ Firebase -------------------------------

    @Provides
    public FirebaseDatabase provideFirebaseDatabase() {
        // Unscoped, so this runs on every request, but FirebaseDatabase.getInstance() returns the
        // default app's shared database object each time.
        return FirebaseDatabase.getInstance();
    }

    @Provides
    public DatabaseReference provideDatabaseReference(FirebaseDatabase firebaseDatabase) {
        // Also unscoped: each injection gets a fresh reference to the database root, taken from
        // the database supplied by the method above.
        return firebaseDatabase.getReference();
    }

    @Provides
    @Singleton
    public FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    @Provides
    @Singleton
    public SharedPrefsRepository provideSharedPrefsRepository(Application application) {
        // This binding feeds UserRestService. It is a different object from the
        // SharedPrefsRepository built for the SettingsRepository binding below, because each
        // scoped method creates its own instance.
        return new SharedPrefsRepository(application);
    }

    @Provides
    @Singleton
    public UserBroker provideUserBroker(Application application, UserRestService userRestService, FileRepository fileRepository, SettingsRepository settingsRepository) {
        // Dagger builds UserRestService, FileRepository and SettingsRepository first. All three
        // are @Singleton, so the broker shares them with every other consumer in the component.
        return new africa.roam.horizontal.brokers.horizontal.UserBroker(application, userRestService, fileRepository, settingsRepository);
    }

    @Provides
    @Singleton
    public SettingsRepository provideSettingsRepository(Application application) {
        // Bound under the SettingsRepository interface, so this is the instance that reaches the
        // settings broker, the user broker and the component's settingsRepository() export.
        return new SharedPrefsRepository(application);
    }

    @Provides
    @Singleton
    public SettingsBroker provideSettingsDataBroker(SettingsRepository settingsRepository) {
        return new africa.roam.horizontal.brokers.horizontal.SettingsBroker(settingsRepository);
    }

    @Provides
    @Singleton
    public CategoriesBroker provideCategoriesBroker(CategoriesRestService categoriesRestService, FileRepository fileRepository) {
        return new africa.roam.horizontal.brokers.horizontal.CategoriesBroker(categoriesRestService, fileRepository);
    }

    @Provides
    @Singleton
    public ListingsBroker providesListingsBroker(ListingsRestService listingsRestService, FileRepository fileRepository) {
        return new africa.roam.horizontal.brokers.horizontal.ListingsBroker(listingsRestService, fileRepository);
    }

    @Provides
    @Singleton
    public AlertsBroker providesAlertsBroker(AlertsRestService alertsRestService, FileRepository fileRepository) {
        return new africa.roam.horizontal.brokers.horizontal.AlertsBroker(alertsRestService, fileRepository);
    }

    @Provides
    @Singleton
    public CheckoutsBroker providesCheckoutsBroker(CheckoutsRestService checkoutsRestService) {
        return new africa.roam.horizontal.brokers.horizontal.CheckoutsBroker(checkoutsRestService);
    }

    @Provides
    @Singleton
    public ContactUsBroker providesContactUsBroker(ContactUsRestService contactUsRestService) {
        return new africa.roam.horizontal.brokers.horizontal.ContactUsBroker(contactUsRestService);
    }

    @Provides
    @Singleton
    public EnquiriesBroker providesEnquiriesBroker(EnquiryRestService enquiryRestService) {
        return new africa.roam.horizontal.brokers.horizontal.EnquiriesBroker(enquiryRestService);
    }

    @Provides
    @Singleton
    public LookupsBroker provideLookupsBroker(LookupsRestService lookupsRestService) {
        return new africa.roam.horizontal.brokers.horizontal.LookupsBroker(lookupsRestService);
    }

    @Provides
    @Singleton
    public ProductBroker providesProductBroker(ProductRestService productRestService) {
        return new africa.roam.horizontal.brokers.horizontal.ProductBroker(productRestService);
    }

//------------ Rest services ---------------------------

    @Provides
    @Singleton
    public UserRestService provideUserRestService(Application application, SharedPrefsRepository sharedPrefsRepository) {
        // Unlike the other REST services, this one also receives the SharedPrefsRepository binding
        // rather than the SettingsRepository one.
        return new africa.roam.horizontal.services.horizontal.UserRestService(application, sharedPrefsRepository);
    }

    @Provides
    @Singleton
    public ListingsRestService provideListingsRestService(Application application, RemoteConfig remoteConfig) {
        // This is the only REST service here that takes RemoteConfig, so building it is what first
        // creates the remote config implementation.
        return new africa.roam.horizontal.services.horizontal.ListingsRestService(application, remoteConfig);
    }

    @Provides
    @Singleton
    public CategoriesRestService provideCategoriesRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.CategoriesRestService(application);
    }

    @Provides
    @Singleton
    public AlertsRestService providesAlertsRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.AlertsRestService(application);
    }

    @Provides
    @Singleton
    public CheckoutsRestService provideCheckoutsRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.CheckoutsRestService(application);
    }

    @Provides
    @Singleton
    public ContactUsRestService providesContactUsRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.ContactUsRestService(application);
    }

    @Provides
    @Singleton
    public EnquiryRestService provideEnquiriesRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.EnquiryRestService(application);
    }

    @Provides
    @Singleton
    public LookupsRestService provideLookupsRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.LookupsRestService(application);
    }

    @Provides
    @Singleton
    public ProductRestService provideProductRestService(Application application) {
        return new africa.roam.horizontal.services.horizontal.ProductRestService(application);
    }

//------------ Job queue -------------------------------

    /**
     * The queue's injector casts its context to HorizontalApplication, so it is given the
     * application.
     */
    @Provides
    @Singleton
    public YigitJobQueue provideJobQueue(Application application) {
        return new YigitJobQueue(application);
    }

    @Provides
    @Singleton
    public List<EventHandler> provideEventHandlerList(YigitJobQueue jobQueue) {
        List<EventHandler> eventHandlers = new ArrayList<>();
        // One handler is built around the shared job queue. The method is @Singleton, so this same
        // mutable list reaches every holder, including the component's eventHandlerList() export.
        eventHandlers.add(new africa.roam.horizontal.eventbus.horizontal.EventHandler(jobQueue));
        return eventHandlers;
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
        // Wraps the configured Tracker from provideTracker, so requesting this provider forces
        // that tracker to be built first.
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
        // Creates a tracker from the R.xml.global_tracker resource, then sets options in code. A
        // sample rate of 100 percent keeps every hit, and automatic activity tracking is off, so
        // screen views are not sent automatically. Advertising-id collection and
        // uncaught-exception reporting are switched on.
        Tracker tracker = GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
        tracker.setSampleRate(100.0d);
        tracker.enableAutoActivityTracking(false);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(true);
        return tracker;
    }

    @Provides
    @Singleton
    public Analytics provideAnalytics(GoogleAnalyticsProvider provider, FirebaseAnalyticsProvider firebaseAnalyticsProvider) {
        // Only the Firebase provider is added to the builder. The GoogleAnalyticsProvider
        // parameter is still resolved by Dagger, so requesting Analytics also builds that provider
        // and its Tracker.
        Analytics.Builder builder = new Analytics.Builder();
        builder.addProvider(firebaseAnalyticsProvider);
        Analytics analytics = builder.create();
        analytics.setDevelopmentMode(false);
        analytics.setDebug(true);
        return analytics;
    }
}
