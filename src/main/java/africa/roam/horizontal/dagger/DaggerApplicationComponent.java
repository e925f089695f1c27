/*
 * Wires the application's object graph and hands its services to activities, fragments, views,
 * loaders, background jobs and messaging services when they ask to be injected. Every service
 * comes from one ApplicationModule, and each module method is wrapped in a DoubleCheck provider.
 * That method therefore runs at most once per component, on the first get(), and every later
 * request returns the same object. The constructor only links providers together in initialize, so
 * nothing is built until a provision method, an inject method or another provider first asks for
 * it. Injection takes two forms: private helpers that set fields with already resolved instances,
 * and per-type MembersInjectors that are handed the providers themselves.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.HorizontalApplication_MembersInjector;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.analytics.AnalyticsBuilder_MembersInjector;
import africa.roam.horizontal.analytics.AnalyticsDebugger;
import africa.roam.horizontal.analytics.AnalyticsDebugger_MembersInjector;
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
import africa.roam.horizontal.jobqueue.alerts.AlertListingsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertListingsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreate;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreate_MembersInjector;
import africa.roam.horizontal.jobqueue.alerts.AlertsDelete;
import africa.roam.horizontal.jobqueue.alerts.AlertsDelete_MembersInjector;
import africa.roam.horizontal.jobqueue.alerts.AlertsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.alerts.AlertsUpdate;
import africa.roam.horizontal.jobqueue.alerts.AlertsUpdate_MembersInjector;
import africa.roam.horizontal.jobqueue.categories.CategoriesGet;
import africa.roam.horizontal.jobqueue.categories.CategoriesGet_MembersInjector;
import africa.roam.horizontal.jobqueue.categories.CategoryPropertyGet;
import africa.roam.horizontal.jobqueue.categories.CategoryPropertyGet_MembersInjector;
import africa.roam.horizontal.jobqueue.categories.CategorySponsorGet;
import africa.roam.horizontal.jobqueue.categories.CategorySponsorGet_MembersInjector;
import africa.roam.horizontal.jobqueue.checkout.OrdersGet;
import africa.roam.horizontal.jobqueue.checkout.OrdersGet_MembersInjector;
import africa.roam.horizontal.jobqueue.checkout.PurchaseCredits;
import africa.roam.horizontal.jobqueue.checkout.PurchaseCredits_MembersInjector;
import africa.roam.horizontal.jobqueue.checkout.UpgradeProduct;
import africa.roam.horizontal.jobqueue.checkout.UpgradeProduct_MembersInjector;
import africa.roam.horizontal.jobqueue.checkout.VerifyPayment;
import africa.roam.horizontal.jobqueue.checkout.VerifyPayment_MembersInjector;
import africa.roam.horizontal.jobqueue.contactus.ContactUsSend;
import africa.roam.horizontal.jobqueue.contactus.ContactUsSend_MembersInjector;
import africa.roam.horizontal.jobqueue.device.DeviceDeregistration;
import africa.roam.horizontal.jobqueue.device.DeviceDeregistration_MembersInjector;
import africa.roam.horizontal.jobqueue.device.DeviceRegistration;
import africa.roam.horizontal.jobqueue.device.DeviceRegistration_MembersInjector;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryDelete;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryDelete_MembersInjector;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGet;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetSingle;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetSingle_MembersInjector;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGet_MembersInjector;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryPost;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryPost_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.FavouriteDelete;
import africa.roam.horizontal.jobqueue.listings.FavouriteDelete_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.FavouriteSave;
import africa.roam.horizontal.jobqueue.listings.FavouriteSave_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.FavouritesGet;
import africa.roam.horizontal.jobqueue.listings.FavouritesGet_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdate;
import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdate_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsCreate;
import africa.roam.horizontal.jobqueue.listings.ListingsCreate_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsDelete;
import africa.roam.horizontal.jobqueue.listings.ListingsDelete_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsGet;
import africa.roam.horizontal.jobqueue.listings.ListingsGetImages;
import africa.roam.horizontal.jobqueue.listings.ListingsGetImages_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsGetSingle;
import africa.roam.horizontal.jobqueue.listings.ListingsGetSingle_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload;
import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsLandingGet;
import africa.roam.horizontal.jobqueue.listings.ListingsLandingGet_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.ListingsUpdate;
import africa.roam.horizontal.jobqueue.listings.ListingsUpdate_MembersInjector;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSync;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSync_MembersInjector;
import africa.roam.horizontal.jobqueue.lookups.LocationsGet;
import africa.roam.horizontal.jobqueue.lookups.LocationsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.lookups.LookupOptionsGet;
import africa.roam.horizontal.jobqueue.lookups.LookupOptionsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.products.ProductsGet;
import africa.roam.horizontal.jobqueue.products.ProductsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGet;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGet_MembersInjector;
import africa.roam.horizontal.jobqueue.user.CategoryLimitGet;
import africa.roam.horizontal.jobqueue.user.CategoryLimitGet_MembersInjector;
import africa.roam.horizontal.jobqueue.user.CreditsGet;
import africa.roam.horizontal.jobqueue.user.CreditsGet_MembersInjector;
import africa.roam.horizontal.jobqueue.user.CustomAuth;
import africa.roam.horizontal.jobqueue.user.CustomAuth_MembersInjector;
import africa.roam.horizontal.jobqueue.user.FacebookLogin;
import africa.roam.horizontal.jobqueue.user.FacebookLogin_MembersInjector;
import africa.roam.horizontal.jobqueue.user.GoogleLogin;
import africa.roam.horizontal.jobqueue.user.GoogleLogin_MembersInjector;
import africa.roam.horizontal.jobqueue.user.IsRegistered;
import africa.roam.horizontal.jobqueue.user.IsRegistered_MembersInjector;
import africa.roam.horizontal.jobqueue.user.UserGet;
import africa.roam.horizontal.jobqueue.user.UserGet_MembersInjector;
import africa.roam.horizontal.jobqueue.user.UserLogin;
import africa.roam.horizontal.jobqueue.user.UserLogin_MembersInjector;
import africa.roam.horizontal.jobqueue.user.UserRegister;
import africa.roam.horizontal.jobqueue.user.UserRegister_MembersInjector;
import africa.roam.horizontal.jobqueue.user.UserUpdate;
import africa.roam.horizontal.jobqueue.user.UserUpdate_MembersInjector;
import africa.roam.horizontal.jobqueue.user.UserVerify;
import africa.roam.horizontal.jobqueue.user.UserVerify_MembersInjector;
import africa.roam.horizontal.loaders.AlertsLoader;
import africa.roam.horizontal.loaders.AlertsLoader_MembersInjector;
import africa.roam.horizontal.loaders.CategoriesLoader;
import africa.roam.horizontal.loaders.CategoriesLoader_MembersInjector;
import africa.roam.horizontal.loaders.MyBusinessesLoader;
import africa.roam.horizontal.loaders.MyBusinessesLoader_MembersInjector;
import africa.roam.horizontal.loaders.MyListingsLoader;
import africa.roam.horizontal.loaders.MyListingsLoader_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.services.CategoriesRestService;
import africa.roam.horizontal.services.ListingsRestService;
import africa.roam.horizontal.services.UserRestService;
import africa.roam.horizontal.services.fcm.HorizontalInstanceIdService;
import africa.roam.horizontal.services.fcm.HorizontalInstanceIdService_MembersInjector;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService_MembersInjector;
import africa.roam.horizontal.ui.activities.AlertsListActivity;
import africa.roam.horizontal.ui.activities.AlertsListActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.BaseActivity;
import africa.roam.horizontal.ui.activities.BaseActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.BuyActivity;
import africa.roam.horizontal.ui.activities.BuyActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.CategorySelectActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ChatFileUploadActivity;
import africa.roam.horizontal.ui.activities.ChatFileUploadActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.ContactUsActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.CreditBundleActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.DataModeActivity;
import africa.roam.horizontal.ui.activities.DataModeActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.FilterActivity;
import africa.roam.horizontal.ui.activities.FilterActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ForgotPasswordActivity;
import africa.roam.horizontal.ui.activities.ForgotPasswordActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.IntroActivity;
import africa.roam.horizontal.ui.activities.IntroActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.LanguageSelectActivity;
import africa.roam.horizontal.ui.activities.LanguageSelectActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.LoginActivity;
import africa.roam.horizontal.ui.activities.LoginActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MainActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.MyListingsActivity;
import africa.roam.horizontal.ui.activities.MyListingsActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.OrdersListActivity;
import africa.roam.horizontal.ui.activities.OrdersListActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.RegisterActivity;
import africa.roam.horizontal.ui.activities.RegisterActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.SplashActivity;
import africa.roam.horizontal.ui.activities.SplashActivity_MembersInjector;
import africa.roam.horizontal.ui.activities.UpgradeActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity_MembersInjector;
import africa.roam.horizontal.ui.fragments.AlertsListFragment;
import africa.roam.horizontal.ui.fragments.AlertsListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.BaseListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.BaseListingListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.BusinessDetailsFragment;
import africa.roam.horizontal.ui.fragments.BusinessDetailsFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.BusinessesFragment;
import africa.roam.horizontal.ui.fragments.BusinessesFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.ChatListFragment;
import africa.roam.horizontal.ui.fragments.ChatListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.EnquiriesListFragment;
import africa.roam.horizontal.ui.fragments.EnquiriesListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.FavouritesListFragment;
import africa.roam.horizontal.ui.fragments.LandingFragment;
import africa.roam.horizontal.ui.fragments.LandingFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.ListingListFragment;
import africa.roam.horizontal.ui.fragments.ListingListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.MyListingListFragment;
import africa.roam.horizontal.ui.fragments.MyListingListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.OrdersListFragment;
import africa.roam.horizontal.ui.fragments.OrdersListFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.ReleaseNotesListFragment;
import africa.roam.horizontal.ui.fragments.SettingsFragment;
import africa.roam.horizontal.ui.fragments.SettingsFragment_MembersInjector;
import africa.roam.horizontal.ui.fragments.TheatreListFragment;
import africa.roam.horizontal.ui.fragments.TheatreListFragment_MembersInjector;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.ui.helpers.ExternalClickListener_MembersInjector;
import africa.roam.horizontal.ui.landing.LandingCardListingList;
import africa.roam.horizontal.ui.landing.LandingCardListingList_MembersInjector;
import africa.roam.horizontal.ui.views.CardSupportPlans;
import africa.roam.horizontal.ui.views.CardSupportPlans_MembersInjector;
import africa.roam.horizontal.ui.views.FabContact;
import africa.roam.horizontal.ui.views.FabContact_MembersInjector;
import africa.roam.horizontal.ui.views.FavouriteIcon;
import africa.roam.horizontal.ui.views.FavouriteIcon_MembersInjector;
import africa.roam.horizontal.ui.views.NavigationView;
import africa.roam.horizontal.ui.views.NavigationView_MembersInjector;
import africa.roam.horizontal.utils.CacheListings;
import africa.roam.horizontal.utils.CacheListings_MembersInjector;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.oneafricamedia.library.Analytics;
import com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider;
import com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent. All of its state lives in the provider fields below, which only
 * initialize assigns, once, while the constructor runs. Every public method except builder()
 * serves that interface, either by returning a cached service or by filling a target's fields.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Root of the graph: the Application supplied by the module. It is read only inside
     * initialize, where many other providers take it as an input. These include the repositories,
     * the network util, the rest services, the tracker, the Firebase provider and the job queue.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * Built from the application alone. Besides the brokers that take it at construction, the
     * messaging service receives this same instance directly through its own field.
     */
    private Provider<FileRepository> provideFileRespositoryProvider;

    /**
     * The most widely used service in this component. List fragments, many activities, views,
     * helpers and two jobs receive it, and the settings broker is built on top of it. Several
     * targets take it into fields named mSharedPrefs, so those fields hold this
     * SettingsRepository, not the SharedPrefsRepository below. settingsRepository() returns it
     * too.
     */
    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    /**
     * userBroker() returns this instance, and it is also injected into the application, the
     * wrapper, most activities and several views. The user and device jobs receive the provider
     * itself. Because the provider caches, every one of these targets ends up with the same broker
     * object.
     */
    private Provider<UserBroker> provideUserBrokerProvider;

    /**
     * Built only from the settings repository. Creating it never asks for the application
     * directly; it reaches the application only through that repository's own dependency.
     */
    private Provider<SettingsBroker> provideSettingsDataBrokerProvider;

    /**
     * Every BaseActivity subclass resolves it to an instance. Each job inject method, however,
     * receives the provider object, always as the first argument to that type's create method.
     */
    private Provider<NetworkUtil> provideNetworkUtilProvider;

    /**
     * Takes no other provider, only the module, so it can be created at any point without pulling
     * in the rest of the graph. The listings rest service, the image upload job and many UI
     * classes depend on it.
     */
    private Provider<RemoteConfig> provideRemoteConfigProvider;

    /**
     * Built from the categories rest service and the file repository. It goes to the categories
     * loader, the filter and language activities, the my-listings fragment, and the category,
     * category-limit and landing jobs.
     */
    private Provider<CategoriesBroker> provideCategoriesBrokerProvider;

    /**
     * Its only consumer is the Google analytics provider. No target receives the tracker directly.
     */
    private Provider<Tracker> provideTrackerProvider;

    /**
     * The first of the two inputs that the Analytics object is built from. It is reached only
     * through the tracker.
     */
    private Provider<GoogleAnalyticsProvider> provideGoogleAnalyticsProvider;

    /**
     * The second input to Analytics, built from the application alone. Like the Google provider,
     * it is never injected anywhere directly.
     */
    private Provider<FirebaseAnalyticsProvider> provideFirebaseAnalyticsProvider;

    /**
     * Built from both analytics providers. The first get() therefore also creates the tracker, the
     * Google provider and the Firebase provider if they do not exist yet. Only the messaging
     * service, the intro activity and the analytics builder receive it.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * A separate type from the SettingsRepository, even though fields elsewhere are named
     * mSharedPrefs. It reaches only the user rest service, the messaging service and the device
     * registration and deregistration jobs.
     */
    private Provider<SharedPrefsRepository> provideSharedPrefsRepositoryProvider;

    /**
     * Built from the listings rest service and the file repository. The landing fragment and the
     * my-businesses loader get the instance. Most listings jobs, the alert-listings job, the
     * indexing job and the my-listings loader get the provider.
     */
    private Provider<ListingsBroker> providesListingsBrokerProvider;

    /**
     * Takes the application and the shared prefs repository. The user broker provider is its only
     * consumer; it is never injected into any target.
     */
    private Provider<UserRestService> provideUserRestServiceProvider;

    /**
     * Takes only the application, and the categories broker is its only consumer.
     */
    private Provider<CategoriesRestService> provideCategoriesRestServiceProvider;

    /**
     * Takes the application and the remote config. Creating the listings broker therefore also
     * creates the remote config if it does not exist yet.
     */
    private Provider<ListingsRestService> provideListingsRestServiceProvider;

    /**
     * Its rest service has no field; it exists only inside this provider's chain. It is still
     * built at most once, because initialize wraps it in its own DoubleCheck. Only the alerts jobs
     * receive this broker.
     */
    private Provider<AlertsBroker> providesAlertsBrokerProvider;

    /**
     * Consumed only by the orders, purchase-credits, upgrade-product and verify-payment jobs. Its
     * rest service, like the alerts one, is held only inside this provider.
     */
    private Provider<CheckoutsBroker> providesCheckoutsBrokerProvider;

    /**
     * Consumed only by the contact-us send job. The contact-us activity itself receives the remote
     * config and the BaseActivity services, not this broker.
     */
    private Provider<ContactUsBroker> providesContactUsBrokerProvider;

    /**
     * Consumed only by the enquiry jobs: delete, get, get-single and post.
     */
    private Provider<EnquiriesBroker> providesEnquiriesBrokerProvider;

    /**
     * Consumed only by the locations and lookup-options jobs.
     */
    private Provider<LookupsBroker> provideLookupsBrokerProvider;

    /**
     * Consumed only by the products job.
     */
    private Provider<ProductBroker> providesProductBrokerProvider;

    /**
     * The job queue this list is built from also has no field. From this component, the list is
     * the only route to that queue, and no target receives the queue directly.
     */
    private Provider<List<EventHandler>> provideEventHandlerListProvider;

    /**
     * Private, so builder() and Builder.build() are the only way to obtain a component. The module
     * is used only while initialize runs here; it is not kept in a field of its own.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModule) {
        initialize(applicationModule);
    }

    /**
     * Each call returns a new, empty Builder. Builders share no state with each other or with the
     * components they produce.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters in this method. Each factory captures the current value of the provider fields
     * passed to it, so a field must be assigned before any later line passes it along. A field
     * passed before its assignment would reach the factory as null, and the failure would appear
     * only when that dependency is first requested. No module method runs here; the method only
     * creates provider objects.
     */
    private void initialize(final ApplicationModule applicationModule) {
        // Assigned first because most providers below take it as an input. The module's method for
        // the Application runs only on the first get() of this provider.
        this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModule));
        // The file repository is needed by the user, categories, listings and alerts brokers, so
        // it is assigned before any of them.
        this.provideFileRespositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFileRespositoryFactory.create(applicationModule, providesApplicationProvider));
        // The settings repository is assigned early because both the user broker and the settings
        // broker take it.
        this.provideSettingsRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsRepositoryFactory.create(applicationModule, providesApplicationProvider));
        // Assigned before the user rest service on the next line, which takes this provider as an
        // input.
        this.provideSharedPrefsRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsRepositoryFactory.create(applicationModule, providesApplicationProvider));
        // Traced: the first userBroker() call asks for this rest service. It first obtains the
        // application (creating it if needed) and the shared prefs repository, which obtains the
        // same cached application. That makes two module methods run before the rest service's
        // own.
        this.provideUserRestServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRestServiceFactory.create(applicationModule, providesApplicationProvider, provideSharedPrefsRepositoryProvider));
        // The user broker depends on the application, user rest service, file repository and
        // settings repository providers assigned just above. Its first get() also creates any of
        // those that do not exist yet.
        this.provideUserBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvideUserBrokerFactory.create(applicationModule, providesApplicationProvider, provideUserRestServiceProvider, provideFileRespositoryProvider, provideSettingsRepositoryProvider));
        // Needs only the settings repository provider assigned above. Its first get() may
        // therefore build the repository and the application, but nothing network-related.
        this.provideSettingsDataBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsDataBrokerFactory.create(applicationModule, provideSettingsRepositoryProvider));
        // Takes the application only. Every BaseActivity helper and every job resolves it, so it
        // is typically among the first services built.
        this.provideNetworkUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilFactory.create(applicationModule, providesApplicationProvider));
        // Assigned ahead of the listings rest service, which takes this provider as an input.
        this.provideRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteConfigFactory.create(applicationModule));
        // The categories broker and the listings broker both take the file repository provider,
        // besides their own rest service. They share the same FileRepository instance as the user
        // broker, the alerts loader and the listings cache.
        this.provideCategoriesRestServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoriesRestServiceFactory.create(applicationModule, providesApplicationProvider));
        // The first request for this broker builds its rest service and then the file repository,
        // if either is missing. Both also pull in the application.
        this.provideCategoriesBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoriesBrokerFactory.create(applicationModule, provideCategoriesRestServiceProvider, provideFileRespositoryProvider));
        // The analytics chain runs tracker, Google provider, Firebase provider and then Analytics.
        // Each step is assigned before the next one reads it.
        this.provideTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackerFactory.create(applicationModule, providesApplicationProvider));
        // Wraps the tracker provider. Asking for this Google provider builds the tracker, and
        // through it the application, on first use.
        this.provideGoogleAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleAnalyticsProviderFactory.create(applicationModule, provideTrackerProvider));
        // Independent of the tracker. It needs only the application, so it can be created without
        // building the Google side.
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsProviderFactory.create(applicationModule, providesApplicationProvider));
        // Traced: on the messaging service's first injection, this get() first builds the Google
        // provider (after the tracker) and then the Firebase provider, before the Analytics object
        // itself.
        this.provideAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsFactory.create(applicationModule, provideGoogleAnalyticsProvider, provideFirebaseAnalyticsProvider));
        // Takes the remote config, so that provider must already be assigned, as it is.
        this.provideListingsRestServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideListingsRestServiceFactory.create(applicationModule, providesApplicationProvider, provideRemoteConfigProvider));
        // Placed after both of its inputs, the listings rest service and the file repository. The
        // landing fragment, the my-businesses loader and many jobs share this one broker.
        this.providesListingsBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesListingsBrokerFactory.create(applicationModule, provideListingsRestServiceProvider, provideFileRespositoryProvider));
        // The brokers only the jobs use, each built from its own rest service.
        this.providesAlertsBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAlertsBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvidesAlertsRestServiceFactory.create(applicationModule, providesApplicationProvider)), provideFileRespositoryProvider));
        // The inner DoubleCheck keeps the checkouts rest service to a single instance even though
        // no field holds it. Only this broker can reach it.
        this.providesCheckoutsBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesCheckoutsBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvideCheckoutsRestServiceFactory.create(applicationModule, providesApplicationProvider))));
        // Same shape as the checkouts line: an inline cached rest service that only this broker
        // sees.
        this.providesContactUsBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesContactUsBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvidesContactUsRestServiceFactory.create(applicationModule, providesApplicationProvider))));
        // The enquiries rest service is cached inline; the four enquiry jobs reach it only through
        // this broker.
        this.providesEnquiriesBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesEnquiriesBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvideEnquiriesRestServiceFactory.create(applicationModule, providesApplicationProvider))));
        // The lookups rest service is cached inline and reachable only through this broker.
        this.provideLookupsBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvideLookupsBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvideLookupsRestServiceFactory.create(applicationModule, providesApplicationProvider))));
        // The product rest service is cached inline and reachable only through this broker.
        this.providesProductBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvidesProductBrokerFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvideProductRestServiceFactory.create(applicationModule, providesApplicationProvider))));
        // The job queue is built from the application, wrapped in its own DoubleCheck, and handed
        // to the module's event handler list factory. Both are created on the first
        // eventHandlerList() call.
        this.provideEventHandlerListProvider = DoubleCheck.provider(ApplicationModule_ProvideEventHandlerListFactory.create(applicationModule, DoubleCheck.provider(ApplicationModule_ProvideJobQueueFactory.create(applicationModule, providesApplicationProvider))));
    }

    /**
     * Sets only the user broker on the application. If this runs before anything else, it is what
     * first builds the user broker chain: the user rest service, the shared prefs, file and
     * settings repositories, and the application.
     */
    @Override
    public void inject(HorizontalApplication horizontalApplication) {
        injectHorizontalApplication(horizontalApplication);
    }

    /**
     * Returns the cached repository. The first call runs the module's method with the application,
     * creating that too if it does not exist yet.
     */
    @Override
    public SettingsRepository settingsRepository() {
        return provideSettingsRepositoryProvider.get();
    }

    /**
     * Returns the same broker on every call for this component. The first call builds its whole
     * dependency chain, and later calls, including those from injections, reuse it.
     */
    @Override
    public UserBroker userBroker() {
        return provideUserBrokerProvider.get();
    }

    /**
     * The first call also builds the job queue, which every handler in the list feeds.
     */
    @Override
    public List<EventHandler> eventHandlerList() {
        // Returns the same list object on every call for this component. Callers that change the
        // list change it for every other caller too.
        return provideEventHandlerListProvider.get();
    }

    /**
     * InjectWrapperUserBroker and its injector are used here without an import or a package
     * prefix, so they belong to this same package. Like the application, the wrapper receives only
     * the user broker.
     */
    @Override
    public void inject(InjectWrapperUserBroker injectWrapperUserBroker) {
        injectInjectWrapperUserBroker(injectWrapperUserBroker);
    }

    /**
     * Each public inject overload for the UI and service types delegates to a private helper that
     * sets the fields. The helper returns the instance, but the overload discards it.
     */
    @Override
    public void inject(MessagesActivity messagesActivity) {
        injectMessagesActivity(messagesActivity);
    }

    /**
     * Delegates to the helper that sets the base list fragment's settings repository and then the
     * fragment's own remote config.
     */
    @Override
    public void inject(EnquiriesListFragment enquiriesListFragment) {
        injectEnquiriesListFragment(enquiriesListFragment);
    }

    /**
     * Delegates to a helper that sets four fields: one from the base list fragment and three on
     * ChatListFragment itself.
     */
    @Override
    public void inject(ChatListFragment chatListFragment) {
        injectChatListFragment(chatListFragment);
    }

    /**
     * Delegates to the MainActivity helper, which calls the most injectors of any activity helper
     * here.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * Delegates to a helper that sets only the inherited BaseActivity fields.
     */
    @Override
    public void inject(CategorySelectActivity categorySelectActivity) {
        injectCategorySelectActivity(categorySelectActivity);
    }

    /**
     * Delegates to a helper that sets the categories broker. This may be the first request for
     * that broker, which then builds it.
     */
    @Override
    public void inject(CategoriesLoader categoriesLoader) {
        injectCategoriesLoader(categoriesLoader);
    }

    /**
     * Delegates to the helper that adds the settings repository to the BaseActivity fields.
     */
    @Override
    public void inject(DataModeActivity dataModeActivity) {
        injectDataModeActivity(dataModeActivity);
    }

    /**
     * Delegates to the helper that adds the categories broker to the BaseActivity fields.
     */
    @Override
    public void inject(FilterActivity filterActivity) {
        injectFilterActivity(filterActivity);
    }

    /**
     * Delegates to the helper that adds remote config and settings repository fields to the
     * BaseActivity fields.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    /**
     * Delegates to the helper that adds the settings repository to the BaseActivity fields.
     */
    @Override
    public void inject(ChatDetailActivity chatDetailActivity) {
        injectChatDetailActivity(chatDetailActivity);
    }

    /**
     * Delegates to a helper that fills three class levels: BaseListFragment,
     * BaseListingListFragment and ListingListFragment.
     */
    @Override
    public void inject(ListingListFragment listingListFragment) {
        injectListingListFragment(listingListFragment);
    }

    /**
     * Delegates to a helper that fills both base list levels and adds the categories broker.
     */
    @Override
    public void inject(MyListingListFragment myListingListFragment) {
        injectMyListingListFragment(myListingListFragment);
    }

    /**
     * Delegates to the helper that adds the settings repository, as mSharedPrefs, to the
     * BaseActivity fields.
     */
    @Override
    public void inject(ListingDetailsActivity listingDetailsActivity) {
        injectListingDetailsActivity(listingDetailsActivity);
    }

    /**
     * Delegates to the helper that adds three fields of the activity's own to the BaseActivity
     * fields.
     */
    @Override
    public void inject(ListingCreateActivity listingCreateActivity) {
        injectListingCreateActivity(listingCreateActivity);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own to the
     * BaseActivity fields.
     */
    @Override
    public void inject(LoginMethodActivity loginMethodActivity) {
        injectLoginMethodActivity(loginMethodActivity);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own to the
     * BaseActivity fields.
     */
    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    /**
     * Delegates to the helper that adds the activity's own remote config field to the BaseActivity
     * fields.
     */
    @Override
    public void inject(BuyActivity buyActivity) {
        injectBuyActivity(buyActivity);
    }

    /**
     * Delegates to the messaging service helper, the one UI-free target that takes five different
     * services.
     */
    @Override
    public void inject(HorizontalMessagingService horizontalMessagingService) {
        injectHorizontalMessagingService(horizontalMessagingService);
    }

    /**
     * Delegates to a helper that sets the intro activity's own fields only; it sets none of the
     * BaseActivity fields.
     */
    @Override
    public void inject(IntroActivity introActivity) {
        injectIntroActivity(introActivity);
    }

    /**
     * Java chooses an inject overload by the argument's static type. A subclass passed through a
     * BaseActivity reference therefore lands here and receives only the four base fields.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Delegates to the helper that sets the base list fragment field and the fragment's remote
     * config.
     */
    @Override
    public void inject(AlertsListFragment alertsListFragment) {
        injectAlertsListFragment(alertsListFragment);
    }

    /**
     * Delegates to the helper that adds the activity's remote config field to the BaseActivity
     * fields.
     */
    @Override
    public void inject(AlertsListActivity alertsListActivity) {
        injectAlertsListActivity(alertsListActivity);
    }

    /**
     * Delegates to a helper that sets only the file repository.
     */
    @Override
    public void inject(AlertsLoader alertsLoader) {
        injectAlertsLoader(alertsLoader);
    }

    /**
     * Delegates to a helper that sets the base list fragment field, remote config and the user
     * broker.
     */
    @Override
    public void inject(BusinessesFragment businessesFragment) {
        injectBusinessesFragment(businessesFragment);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own to the
     * BaseActivity fields.
     */
    @Override
    public void inject(MyBusinessesActivity myBusinessesActivity) {
        injectMyBusinessesActivity(myBusinessesActivity);
    }

    /**
     * Delegates to a helper that fills both base list levels plus three fields of the fragment's
     * own.
     */
    @Override
    public void inject(BusinessDetailsFragment businessDetailsFragment) {
        injectBusinessDetailsFragment(businessDetailsFragment);
    }

    /**
     * Delegates to a helper that fills both base list levels and adds the fragment's remote
     * config.
     */
    @Override
    public void inject(TheatreListFragment theatreListFragment) {
        injectTheatreListFragment(theatreListFragment);
    }

    /**
     * Delegates to the helper that adds the activity's remote config field to the BaseActivity
     * fields.
     */
    @Override
    public void inject(ContactUsActivity contactUsActivity) {
        injectContactUsActivity(contactUsActivity);
    }

    /**
     * Delegates to a helper that sets only the user broker on the view.
     */
    @Override
    public void inject(FabContact fabContact) {
        injectFabContact(fabContact);
    }

    /**
     * Delegates to a helper that sets four fields, including the listings broker.
     */
    @Override
    public void inject(LandingFragment landingFragment) {
        injectLandingFragment(landingFragment);
    }

    /**
     * Delegates to a helper that sets only the remote config.
     */
    @Override
    public void inject(CardSupportPlans cardSupportPlans) {
        injectCardSupportPlans(cardSupportPlans);
    }

    /**
     * Delegates to a helper that sets the user broker, settings broker and remote config on the
     * navigation view.
     */
    @Override
    public void inject(NavigationView navigationView) {
        injectNavigationView(navigationView);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own to the
     * BaseActivity fields.
     */
    @Override
    public void inject(ListingCreateConfirmActivity listingCreateConfirmActivity) {
        injectListingCreateConfirmActivity(listingCreateConfirmActivity);
    }

    /**
     * Delegates to a helper that sets analytics, user broker and settings broker.
     */
    @Override
    public void inject(AnalyticsBuilder analyticsBuilder) {
        injectAnalyticsBuilder(analyticsBuilder);
    }

    /**
     * Delegates to the helper that sets the base list fragment field and the fragment's remote
     * config.
     */
    @Override
    public void inject(OrdersListFragment ordersListFragment) {
        injectOrdersListFragment(ordersListFragment);
    }

    /**
     * Delegates to the helper that adds the activity's remote config to the BaseActivity fields.
     */
    @Override
    public void inject(OrdersListActivity ordersListActivity) {
        injectOrdersListActivity(ordersListActivity);
    }

    /**
     * Delegates to a helper that sets the user broker and the settings repository.
     */
    @Override
    public void inject(FavouriteIcon favouriteIcon) {
        injectFavouriteIcon(favouriteIcon);
    }

    /**
     * Delegates to a helper that fills only the inherited list fragment fields.
     */
    @Override
    public void inject(FavouritesListFragment favouritesListFragment) {
        injectFavouritesListFragment(favouritesListFragment);
    }

    /**
     * Delegates to a helper that sets only the settings repository.
     */
    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    /**
     * Delegates to the helper that adds the categories broker to the BaseActivity fields.
     */
    @Override
    public void inject(LanguageSelectActivity languageSelectActivity) {
        injectLanguageSelectActivity(languageSelectActivity);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own to the
     * BaseActivity fields.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * Delegates to a helper that sets only the listings broker as an instance.
     */
    @Override
    public void inject(MyBusinessesLoader myBusinessesLoader) {
        injectMyBusinessesLoader(myBusinessesLoader);
    }

    /**
     * Delegates to a helper that sets only the settings repository.
     */
    @Override
    public void inject(AnalyticsDebugger analyticsDebugger) {
        injectAnalyticsDebugger(analyticsDebugger);
    }

    /**
     * Delegates to a helper that sets only the settings repository.
     */
    @Override
    public void inject(LandingCardListingList landingCardListingList) {
        injectLandingCardListingList(landingCardListingList);
    }

    /**
     * Delegates to a helper that sets only the settings repository.
     */
    @Override
    public void inject(ExternalClickListener externalClickListener) {
        injectExternalClickListener(externalClickListener);
    }

    /**
     * Delegates to the helper that adds the settings repository to the BaseActivity fields.
     */
    @Override
    public void inject(BusinessDetailsActivity businessDetailsActivity) {
        injectBusinessDetailsActivity(businessDetailsActivity);
    }

    /**
     * Delegates to a helper that sets the file repository and the settings repository.
     */
    @Override
    public void inject(CacheListings cacheListings) {
        injectCacheListings(cacheListings);
    }

    /**
     * Delegates to the helper that adds the settings repository to the BaseActivity fields.
     */
    @Override
    public void inject(UpgradeActivity upgradeActivity) {
        injectUpgradeActivity(upgradeActivity);
    }

    /**
     * Delegates to a helper that sets only the base list fragment's settings repository.
     */
    @Override
    public void inject(ReleaseNotesListFragment releaseNotesListFragment) {
        injectReleaseNotesListFragment(releaseNotesListFragment);
    }

    /**
     * Delegates to the helper that adds the activity's own user broker and remote config fields.
     */
    @Override
    public void inject(CreditBundleActivity creditBundleActivity) {
        injectCreditBundleActivity(creditBundleActivity);
    }

    /**
     * Delegates to the helper that adds a user broker field of the activity's own.
     */
    @Override
    public void inject(MobileVerificationActivity mobileVerificationActivity) {
        injectMobileVerificationActivity(mobileVerificationActivity);
    }

    /**
     * Delegates to a helper that sets only the settings repository; none of the BaseActivity
     * fields.
     */
    @Override
    public void inject(ChatFileUploadActivity chatFileUploadActivity) {
        injectChatFileUploadActivity(chatFileUploadActivity);
    }

    /**
     * Delegates to the helper that adds the settings repository to the BaseActivity fields.
     */
    @Override
    public void inject(MyListingsActivity myListingsActivity) {
        injectMyListingsActivity(myListingsActivity);
    }

    /**
     * Delegates to the helper that adds the activity's own user broker and settings broker fields.
     */
    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
        injectForgotPasswordActivity(forgotPasswordActivity);
    }

    /**
     * Delegates to the helper that adds three fields of the activity's own to the BaseActivity
     * fields.
     */
    @Override
    public void inject(MyAccountActivity myAccountActivity) {
        injectMyAccountActivity(myAccountActivity);
    }

    /**
     * Resolves the provider at injection time, so the field receives the broker object itself
     * rather than a provider.
     */
    private HorizontalApplication injectHorizontalApplication(HorizontalApplication instance) {
        HorizontalApplication_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Same single user broker field as the application receives, taken from the same cached
     * provider.
     */
    private InjectWrapperUserBroker injectInjectWrapperUserBroker(InjectWrapperUserBroker instance) {
        InjectWrapperUserBroker_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * The four BaseActivity fields are set first, then the subclass's own user broker field. Both
     * user broker fields end up holding one object, because the second get() returns the instance
     * cached by the first.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MessagesActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * The base class's field is set before the subclass's, the same order every helper here
     * follows.
     */
    private EnquiriesListFragment injectEnquiriesListFragment(EnquiriesListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        EnquiriesListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * The settings broker injected here was built from the same settings repository the base list
     * fragment receives one line earlier.
     */
    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        ChatListFragment_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        ChatListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        ChatListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Eight injector calls but only five distinct objects. The user broker, settings broker and
     * remote config are each set twice, once on BaseActivity and once on MainActivity. The network
     * util and the settings repository, which goes into the field named mSharedPrefs, are each set
     * once.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MainActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        MainActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MainActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        MainActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        return instance;
    }

    /**
     * Receives nothing beyond the four BaseActivity fields.
     */
    private CategorySelectActivity injectCategorySelectActivity(CategorySelectActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * The first use builds the categories broker chain: the categories rest service, the file
     * repository and the application beneath both.
     */
    private CategoriesLoader injectCategoriesLoader(CategoriesLoader instance) {
        CategoriesLoader_MembersInjector.injectMCategoriesBroker(instance, provideCategoriesBrokerProvider.get());
        return instance;
    }

    /**
     * The extra settings repository field is the same instance that the settings broker in the
     * BaseActivity fields was built from.
     */
    private DataModeActivity injectDataModeActivity(DataModeActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        DataModeActivity_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The categories broker here is the same one the categories loader and the category jobs use.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        FilterActivity_MembersInjector.injectMCategoriesBroker(instance, provideCategoriesBrokerProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository, and the remote config is set at both
     * the base and the subclass level.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        SplashActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        SplashActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Adds only the settings repository to the four BaseActivity fields.
     */
    private ChatDetailActivity injectChatDetailActivity(ChatDetailActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ChatDetailActivity_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Three levels are filled in order: BaseListFragment, then BaseListingListFragment, then
     * ListingListFragment. The settings repository, user broker and remote config each appear at
     * two levels, and each time the value is the same instance.
     */
    private ListingListFragment injectListingListFragment(ListingListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        ListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        ListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Fills both base list levels like the listing list helper. The subclass then receives the
     * categories broker instead of the user broker and remote config.
     */
    private MyListingListFragment injectMyListingListFragment(MyListingListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        MyListingListFragment_MembersInjector.injectMCategoriesBroker(instance, provideCategoriesBrokerProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository, not the SharedPrefsRepository.
     */
    private ListingDetailsActivity injectListingDetailsActivity(ListingDetailsActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ListingDetailsActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The remote config, user broker and settings repository are each set again on the subclass,
     * with the same instances as the base fields.
     */
    private ListingCreateActivity injectListingCreateActivity(ListingCreateActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ListingCreateActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ListingCreateActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        ListingCreateActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field, which holds the same object.
     */
    private LoginMethodActivity injectLoginMethodActivity(LoginMethodActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        LoginMethodActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field, which holds the same object.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        RegisterActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * The remote config is set on both levels with one instance.
     */
    private BuyActivity injectBuyActivity(BuyActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BuyActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Takes five different services. The analytics get() may build the tracker, the Google
     * provider and the Firebase provider on its first use. The file repository and the shared
     * prefs repository come from the same providers that the brokers and the user rest service
     * use.
     */
    private HorizontalMessagingService injectHorizontalMessagingService(
            HorizontalMessagingService instance) {
        HorizontalMessagingService_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        HorizontalMessagingService_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        HorizontalMessagingService_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        HorizontalMessagingService_MembersInjector.injectMSharedPrefsRepository(instance, provideSharedPrefsRepositoryProvider.get());
        HorizontalMessagingService_MembersInjector.injectMFileRepository(instance, provideFileRespositoryProvider.get());
        return instance;
    }

    /**
     * Sets none of the BaseActivity fields, only three fields of the activity's own. If this is
     * the first request for analytics, the whole analytics chain is built here.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
        IntroActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        IntroActivity_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        IntroActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * The same four calls that open every BaseActivity subclass helper above, in the same order.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Sets the base list fragment's settings repository, then the fragment's own remote config.
     */
    private AlertsListFragment injectAlertsListFragment(AlertsListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        AlertsListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's remote config, which is the same instance.
     */
    private AlertsListActivity injectAlertsListActivity(AlertsListActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        AlertsListActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Takes the file repository as an instance, not a provider. The loader receives the same
     * object that the brokers were built with.
     */
    private AlertsLoader injectAlertsLoader(AlertsLoader instance) {
        AlertsLoader_MembersInjector.injectMFileRepository(instance, provideFileRespositoryProvider.get());
        return instance;
    }

    /**
     * The fragment's own user broker is the same object that the rest of the UI receives.
     */
    private BusinessesFragment injectBusinessesFragment(BusinessesFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BusinessesFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BusinessesFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field.
     */
    private MyBusinessesActivity injectMyBusinessesActivity(MyBusinessesActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MyBusinessesActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Seven injector calls; the settings repository is set at all three levels. Its mSharedPrefs
     * field receives the SettingsRepository.
     */
    private BusinessDetailsFragment injectBusinessDetailsFragment(
            BusinessDetailsFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BusinessDetailsFragment_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        BusinessDetailsFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BusinessDetailsFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Fills both base list levels, then sets the fragment's own remote config with the same
     * instance.
     */
    private TheatreListFragment injectTheatreListFragment(TheatreListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        TheatreListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Sets the BaseActivity fields and the activity's remote config. The contact-us broker is
     * never injected here; the send job receives it.
     */
    private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ContactUsActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Only the user broker. Injecting the view may be what first builds the broker chain, if
     * nothing else has asked for it yet.
     */
    private FabContact injectFabContact(FabContact instance) {
        FabContact_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Sets none of the base list fragment fields. Resolving the listings broker here builds the
     * listings rest service and the remote config if they are missing.
     */
    private LandingFragment injectLandingFragment(LandingFragment instance) {
        LandingFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        LandingFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        LandingFragment_MembersInjector.injectMListingsBroker(instance, providesListingsBrokerProvider.get());
        LandingFragment_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the remote config, which needs no other provider, so this injection never builds the
     * rest of the graph.
     */
    private CardSupportPlans injectCardSupportPlans(CardSupportPlans instance) {
        CardSupportPlans_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * The view gets the same user broker, settings broker and remote config as the activities that
     * host it.
     */
    private NavigationView injectNavigationView(NavigationView instance) {
        NavigationView_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        NavigationView_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        NavigationView_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field.
     */
    private ListingCreateConfirmActivity injectListingCreateConfirmActivity(
            ListingCreateConfirmActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ListingCreateConfirmActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Analytics comes first, so an early injection of this builder creates the whole analytics
     * chain before the user broker is resolved.
     */
    private AnalyticsBuilder injectAnalyticsBuilder(AnalyticsBuilder instance) {
        AnalyticsBuilder_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
        AnalyticsBuilder_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        AnalyticsBuilder_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        return instance;
    }

    /**
     * The base list fragment field, then the fragment's own remote config.
     */
    private OrdersListFragment injectOrdersListFragment(OrdersListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        OrdersListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's remote config.
     */
    private OrdersListActivity injectOrdersListActivity(OrdersListActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        OrdersListActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private FavouriteIcon injectFavouriteIcon(FavouriteIcon instance) {
        FavouriteIcon_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        FavouriteIcon_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only inherited fields are set, on both base list levels. No injector call targets the
     * fragment's own class.
     */
    private FavouritesListFragment injectFavouritesListFragment(FavouritesListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        BaseListingListFragment_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository, and it is the only field set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Adds the categories broker to the four BaseActivity fields.
     */
    private LanguageSelectActivity injectLanguageSelectActivity(LanguageSelectActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        LanguageSelectActivity_MembersInjector.injectMCategoriesBroker(instance, provideCategoriesBrokerProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        LoginActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Receives a resolved listings broker. The my-listings loader, by contrast, is handed the
     * provider through its MembersInjector's create method.
     */
    private MyBusinessesLoader injectMyBusinessesLoader(MyBusinessesLoader instance) {
        MyBusinessesLoader_MembersInjector.injectMListingsBroker(instance, providesListingsBrokerProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private AnalyticsDebugger injectAnalyticsDebugger(AnalyticsDebugger instance) {
        AnalyticsDebugger_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the settings repository; no list fragment base fields are involved.
     */
    private LandingCardListingList injectLandingCardListingList(LandingCardListingList instance) {
        LandingCardListingList_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private ExternalClickListener injectExternalClickListener(ExternalClickListener instance) {
        ExternalClickListener_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private BusinessDetailsActivity injectBusinessDetailsActivity(BusinessDetailsActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        BusinessDetailsActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Takes the same file repository instance as the brokers and the alerts loader, together with
     * the settings repository.
     */
    private CacheListings injectCacheListings(CacheListings instance) {
        CacheListings_MembersInjector.injectMFileRepository(instance, provideFileRespositoryProvider.get());
        CacheListings_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private UpgradeActivity injectUpgradeActivity(UpgradeActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        UpgradeActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the base list fragment's settings repository.
     */
    private ReleaseNotesListFragment injectReleaseNotesListFragment(
            ReleaseNotesListFragment instance) {
        BaseListFragment_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The user broker and remote config are each set twice, once per level, with one instance
     * each.
     */
    private CreditBundleActivity injectCreditBundleActivity(CreditBundleActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        CreditBundleActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        CreditBundleActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        return instance;
    }

    /**
     * Base fields first, then the subclass's own user broker field.
     */
    private MobileVerificationActivity injectMobileVerificationActivity(
            MobileVerificationActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MobileVerificationActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * Sets only the settings repository; none of the BaseActivity fields are set here.
     */
    private ChatFileUploadActivity injectChatFileUploadActivity(ChatFileUploadActivity instance) {
        ChatFileUploadActivity_MembersInjector.injectMSettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The mSharedPrefs field receives the SettingsRepository.
     */
    private MyListingsActivity injectMyListingsActivity(MyListingsActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MyListingsActivity_MembersInjector.injectMSharedPrefs(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * The user broker and settings broker are each set on both levels.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        ForgotPasswordActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        ForgotPasswordActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        return instance;
    }

    /**
     * Ten values in all, but only five distinct objects: the subclass repeats the remote config,
     * settings broker and user broker.
     */
    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
        BaseActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        BaseActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
        BaseActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MyAccountActivity_MembersInjector.injectMRemoteConfig(instance, provideRemoteConfigProvider.get());
        MyAccountActivity_MembersInjector.injectMSettingsBroker(instance, provideSettingsDataBrokerProvider.get());
        MyAccountActivity_MembersInjector.injectMUserBroker(instance, provideUserBrokerProvider.get());
        return instance;
    }

    /**
     * From here on, each inject method asks the target type's MembersInjector.create for an
     * injector over the providers and then injects the object. The providers, not resolved
     * services, are passed in. This job uses the listings broker rather than the alerts broker.
     */
    @Override
    public void inject(AlertListingsGet alertListingsGet) {
        AlertListingsGet_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(alertListingsGet);
    }

    /**
     * The network util provider comes first in every job injector. The alerts broker provider
     * follows it, and that broker is built on first get() with its inline rest service and the
     * file repository.
     */
    @Override
    public void inject(AlertsCreate alertsCreate) {
        AlertsCreate_MembersInjector.create(provideNetworkUtilProvider, providesAlertsBrokerProvider).injectMembers(alertsCreate);
    }

    /**
     * Same two providers as the other alerts jobs.
     */
    @Override
    public void inject(AlertsDelete alertsDelete) {
        AlertsDelete_MembersInjector.create(provideNetworkUtilProvider, providesAlertsBrokerProvider).injectMembers(alertsDelete);
    }

    /**
     * Same two providers as the other alerts jobs.
     */
    @Override
    public void inject(AlertsGet alertsGet) {
        AlertsGet_MembersInjector.create(provideNetworkUtilProvider, providesAlertsBrokerProvider).injectMembers(alertsGet);
    }

    /**
     * Same two providers as the other alerts jobs.
     */
    @Override
    public void inject(AlertsUpdate alertsUpdate) {
        AlertsUpdate_MembersInjector.create(provideNetworkUtilProvider, providesAlertsBrokerProvider).injectMembers(alertsUpdate);
    }

    /**
     * Network util plus the categories broker, the same broker instance the UI receives.
     */
    @Override
    public void inject(CategoriesGet categoriesGet) {
        CategoriesGet_MembersInjector.create(provideNetworkUtilProvider, provideCategoriesBrokerProvider).injectMembers(categoriesGet);
    }

    /**
     * Same providers as the categories get job.
     */
    @Override
    public void inject(CategoryPropertyGet categoryPropertyGet) {
        CategoryPropertyGet_MembersInjector.create(provideNetworkUtilProvider, provideCategoriesBrokerProvider).injectMembers(categoryPropertyGet);
    }

    /**
     * Same providers as the categories get job.
     */
    @Override
    public void inject(CategorySponsorGet categorySponsorGet) {
        CategorySponsorGet_MembersInjector.create(provideNetworkUtilProvider, provideCategoriesBrokerProvider).injectMembers(categorySponsorGet);
    }

    /**
     * The checkouts broker reaches only these checkout jobs.
     */
    @Override
    public void inject(OrdersGet ordersGet) {
        OrdersGet_MembersInjector.create(provideNetworkUtilProvider, providesCheckoutsBrokerProvider).injectMembers(ordersGet);
    }

    /**
     * Network util plus the checkouts broker.
     */
    @Override
    public void inject(PurchaseCredits purchaseCredits) {
        PurchaseCredits_MembersInjector.create(provideNetworkUtilProvider, providesCheckoutsBrokerProvider).injectMembers(purchaseCredits);
    }

    /**
     * Network util plus the checkouts broker.
     */
    @Override
    public void inject(UpgradeProduct upgradeProduct) {
        UpgradeProduct_MembersInjector.create(provideNetworkUtilProvider, providesCheckoutsBrokerProvider).injectMembers(upgradeProduct);
    }

    /**
     * Network util plus the checkouts broker.
     */
    @Override
    public void inject(VerifyPayment verifyPayment) {
        VerifyPayment_MembersInjector.create(provideNetworkUtilProvider, providesCheckoutsBrokerProvider).injectMembers(verifyPayment);
    }

    /**
     * The only target that receives the contact-us broker.
     */
    @Override
    public void inject(ContactUsSend contactUsSend) {
        ContactUsSend_MembersInjector.create(provideNetworkUtilProvider, providesContactUsBrokerProvider).injectMembers(contactUsSend);
    }

    /**
     * Takes three providers: network util, user broker and the SharedPrefsRepository, not the
     * SettingsRepository.
     */
    @Override
    public void inject(DeviceDeregistration deviceDeregistration) {
        DeviceDeregistration_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider, provideSharedPrefsRepositoryProvider).injectMembers(deviceDeregistration);
    }

    /**
     * Same three providers as deregistration.
     */
    @Override
    public void inject(DeviceRegistration deviceRegistration) {
        DeviceRegistration_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider, provideSharedPrefsRepositoryProvider).injectMembers(deviceRegistration);
    }

    /**
     * The enquiries broker reaches only the enquiry jobs.
     */
    @Override
    public void inject(EnquiryDelete enquiryDelete) {
        EnquiryDelete_MembersInjector.create(provideNetworkUtilProvider, providesEnquiriesBrokerProvider).injectMembers(enquiryDelete);
    }

    /**
     * Network util plus the enquiries broker.
     */
    @Override
    public void inject(EnquiryGet enquiryGet) {
        EnquiryGet_MembersInjector.create(provideNetworkUtilProvider, providesEnquiriesBrokerProvider).injectMembers(enquiryGet);
    }

    /**
     * Network util plus the enquiries broker.
     */
    @Override
    public void inject(EnquiryGetSingle enquiryGetSingle) {
        EnquiryGetSingle_MembersInjector.create(provideNetworkUtilProvider, providesEnquiriesBrokerProvider).injectMembers(enquiryGetSingle);
    }

    /**
     * Network util plus the enquiries broker.
     */
    @Override
    public void inject(EnquiryPost enquiryPost) {
        EnquiryPost_MembersInjector.create(provideNetworkUtilProvider, providesEnquiriesBrokerProvider).injectMembers(enquiryPost);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(FavouriteDelete favouriteDelete) {
        FavouriteDelete_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(favouriteDelete);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(FavouriteSave favouriteSave) {
        FavouriteSave_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(favouriteSave);
    }

    /**
     * Also receives the settings repository provider, one of only two jobs that do.
     */
    @Override
    public void inject(FavouritesGet favouritesGet) {
        FavouritesGet_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider, provideSettingsRepositoryProvider).injectMembers(favouritesGet);
    }

    /**
     * Also receives the settings repository provider, alongside network util and the listings
     * broker.
     */
    @Override
    public void inject(ListingViewsUpdate listingViewsUpdate) {
        ListingViewsUpdate_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider, provideSettingsRepositoryProvider).injectMembers(listingViewsUpdate);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsCreate listingsCreate) {
        ListingsCreate_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsCreate);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsDelete listingsDelete) {
        ListingsDelete_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsDelete);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsGet listingsGet) {
        ListingsGet_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsGet);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsGetImages listingsGetImages) {
        ListingsGetImages_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsGetImages);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsGetSingle listingsGetSingle) {
        ListingsGetSingle_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsGetSingle);
    }

    /**
     * The only job that takes the remote config provider. Here it sits between network util and
     * the listings broker, an argument order that differs from the other listings jobs.
     */
    @Override
    public void inject(ListingsImageUpload listingsImageUpload) {
        ListingsImageUpload_MembersInjector.create(provideNetworkUtilProvider, provideRemoteConfigProvider, providesListingsBrokerProvider).injectMembers(listingsImageUpload);
    }

    /**
     * Takes both the listings and the categories broker providers.
     */
    @Override
    public void inject(ListingsLandingGet listingsLandingGet) {
        ListingsLandingGet_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider, provideCategoriesBrokerProvider).injectMembers(listingsLandingGet);
    }

    /**
     * Network util plus the listings broker.
     */
    @Override
    public void inject(ListingsUpdate listingsUpdate) {
        ListingsUpdate_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(listingsUpdate);
    }

    /**
     * Network util plus the listings broker, the same broker the my-businesses loader holds
     * directly.
     */
    @Override
    public void inject(MyBusinessesSync myBusinessesSync) {
        MyBusinessesSync_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(myBusinessesSync);
    }

    /**
     * The lookups broker reaches only these two jobs.
     */
    @Override
    public void inject(LocationsGet locationsGet) {
        LocationsGet_MembersInjector.create(provideNetworkUtilProvider, provideLookupsBrokerProvider).injectMembers(locationsGet);
    }

    /**
     * Network util plus the lookups broker.
     */
    @Override
    public void inject(LookupOptionsGet lookupOptionsGet) {
        LookupOptionsGet_MembersInjector.create(provideNetworkUtilProvider, provideLookupsBrokerProvider).injectMembers(lookupOptionsGet);
    }

    /**
     * The only target that receives the product broker.
     */
    @Override
    public void inject(ProductsGet productsGet) {
        ProductsGet_MembersInjector.create(provideNetworkUtilProvider, providesProductBrokerProvider).injectMembers(productsGet);
    }

    /**
     * Uses the listings broker, not a broker of its own.
     */
    @Override
    public void inject(IndexingUriGet indexingUriGet) {
        IndexingUriGet_MembersInjector.create(provideNetworkUtilProvider, providesListingsBrokerProvider).injectMembers(indexingUriGet);
    }

    /**
     * Sits among the user jobs but takes the categories broker provider, not the user broker.
     */
    @Override
    public void inject(CategoryLimitGet categoryLimitGet) {
        CategoryLimitGet_MembersInjector.create(provideNetworkUtilProvider, provideCategoriesBrokerProvider).injectMembers(categoryLimitGet);
    }

    /**
     * Network util plus the user broker, the same pair every other user job here takes.
     */
    @Override
    public void inject(CreditsGet creditsGet) {
        CreditsGet_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(creditsGet);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(CustomAuth customAuth) {
        CustomAuth_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(customAuth);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(FacebookLogin facebookLogin) {
        FacebookLogin_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(facebookLogin);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(GoogleLogin googleLogin) {
        GoogleLogin_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(googleLogin);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(IsRegistered isRegistered) {
        IsRegistered_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(isRegistered);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(UserGet userGet) {
        UserGet_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(userGet);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(UserLogin userLogin) {
        UserLogin_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(userLogin);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(UserRegister userRegister) {
        UserRegister_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(userRegister);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(UserUpdate userUpdate) {
        UserUpdate_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(userUpdate);
    }

    /**
     * Network util plus the user broker.
     */
    @Override
    public void inject(UserVerify userVerify) {
        UserVerify_MembersInjector.create(provideNetworkUtilProvider, provideUserBrokerProvider).injectMembers(userVerify);
    }

    /**
     * Takes only the user broker provider, with no network util, unlike the jobs above.
     */
    @Override
    public void inject(HorizontalInstanceIdService horizontalInstanceIdService) {
        HorizontalInstanceIdService_MembersInjector.create(provideUserBrokerProvider).injectMembers(horizontalInstanceIdService);
    }

    /**
     * Takes only the listings broker provider, through a MembersInjector rather than a private
     * helper.
     */
    @Override
    public void inject(MyListingsLoader myListingsLoader) {
        MyListingsLoader_MembersInjector.create(providesListingsBrokerProvider).injectMembers(myListingsLoader);
    }

    /**
     * Collects the one module the component needs. Only builder() can create it, because its
     * constructor is private.
     */
    public static final class Builder {
        /**
         * Null until applicationModule(...) is called; build() checks it.
         */
        private ApplicationModule applicationModule;

        /**
         * Kept private so the outer class's builder() is the only entry point.
         */
        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than waiting for build(). A
         * second call replaces the earlier module. Returns this so the calls can be chained.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationModule(...) was never called. Each call makes
         * a separate component, so building twice with the same module gives two independent sets
         * of cached services. For example, userBroker() on each returns two different brokers.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
