/*
 * Declares the Dagger component that ties ApplicationModule's bindings to the app's classes. Each
 * inject method fills the @Inject fields of an object that Dagger does not construct itself, such
 * as an activity, fragment, service, view or queued job, from one shared graph. Dagger generates
 * the implementation at build time. Bindings marked @Singleton in the module are created once per
 * component instance and shared by every target injected through it. The methods at the end hand
 * selected bindings straight to code that reads them without field injection.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.analytics.AnalyticsDebugger;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.eventbus.EventHandler;
import africa.roam.horizontal.jobqueue.alerts.AlertListingsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreate;
import africa.roam.horizontal.jobqueue.alerts.AlertsDelete;
import africa.roam.horizontal.jobqueue.alerts.AlertsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertsUpdate;
import africa.roam.horizontal.jobqueue.categories.CategoriesGet;
import africa.roam.horizontal.jobqueue.categories.CategoryPropertyGet;
import africa.roam.horizontal.jobqueue.categories.CategorySponsorGet;
import africa.roam.horizontal.jobqueue.checkout.OrdersGet;
import africa.roam.horizontal.jobqueue.checkout.PurchaseCredits;
import africa.roam.horizontal.jobqueue.checkout.UpgradeProduct;
import africa.roam.horizontal.jobqueue.checkout.VerifyPayment;
import africa.roam.horizontal.jobqueue.contactus.ContactUsSend;
import africa.roam.horizontal.jobqueue.device.DeviceDeregistration;
import africa.roam.horizontal.jobqueue.device.DeviceRegistration;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryDelete;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGet;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetSingle;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryPost;
import africa.roam.horizontal.jobqueue.listings.FavouriteDelete;
import africa.roam.horizontal.jobqueue.listings.FavouriteSave;
import africa.roam.horizontal.jobqueue.listings.FavouritesGet;
import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdate;
import africa.roam.horizontal.jobqueue.listings.ListingsCreate;
import africa.roam.horizontal.jobqueue.listings.ListingsDelete;
import africa.roam.horizontal.jobqueue.listings.ListingsGet;
import africa.roam.horizontal.jobqueue.listings.ListingsGetImages;
import africa.roam.horizontal.jobqueue.listings.ListingsGetSingle;
import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload;
import africa.roam.horizontal.jobqueue.listings.ListingsLandingGet;
import africa.roam.horizontal.jobqueue.listings.ListingsUpdate;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSync;
import africa.roam.horizontal.jobqueue.lookups.LocationsGet;
import africa.roam.horizontal.jobqueue.lookups.LookupOptionsGet;
import africa.roam.horizontal.jobqueue.products.ProductsGet;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGet;
import africa.roam.horizontal.jobqueue.user.CategoryLimitGet;
import africa.roam.horizontal.jobqueue.user.CreditsGet;
import africa.roam.horizontal.jobqueue.user.CustomAuth;
import africa.roam.horizontal.jobqueue.user.FacebookLogin;
import africa.roam.horizontal.jobqueue.user.GoogleLogin;
import africa.roam.horizontal.jobqueue.user.IsRegistered;
import africa.roam.horizontal.jobqueue.user.UserGet;
import africa.roam.horizontal.jobqueue.user.UserLogin;
import africa.roam.horizontal.jobqueue.user.UserRegister;
import africa.roam.horizontal.jobqueue.user.UserUpdate;
import africa.roam.horizontal.jobqueue.user.UserVerify;
import africa.roam.horizontal.loaders.AlertsLoader;
import africa.roam.horizontal.loaders.CategoriesLoader;
import africa.roam.horizontal.loaders.MyBusinessesLoader;
import africa.roam.horizontal.loaders.MyListingsLoader;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.services.fcm.HorizontalInstanceIdService;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.ui.activities.AlertsListActivity;
import africa.roam.horizontal.ui.activities.BaseActivity;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.BuyActivity;
import africa.roam.horizontal.ui.activities.CategorySelectActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.ChatFileUploadActivity;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.DataModeActivity;
import africa.roam.horizontal.ui.activities.FilterActivity;
import africa.roam.horizontal.ui.activities.ForgotPasswordActivity;
import africa.roam.horizontal.ui.activities.IntroActivity;
import africa.roam.horizontal.ui.activities.LanguageSelectActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.LoginActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.ui.activities.MyListingsActivity;
import africa.roam.horizontal.ui.activities.OrdersListActivity;
import africa.roam.horizontal.ui.activities.RegisterActivity;
import africa.roam.horizontal.ui.activities.SplashActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity;
import africa.roam.horizontal.ui.fragments.AlertsListFragment;
import africa.roam.horizontal.ui.fragments.BusinessDetailsFragment;
import africa.roam.horizontal.ui.fragments.BusinessesFragment;
import africa.roam.horizontal.ui.fragments.ChatListFragment;
import africa.roam.horizontal.ui.fragments.EnquiriesListFragment;
import africa.roam.horizontal.ui.fragments.FavouritesListFragment;
import africa.roam.horizontal.ui.fragments.LandingFragment;
import africa.roam.horizontal.ui.fragments.ListingListFragment;
import africa.roam.horizontal.ui.fragments.MyListingListFragment;
import africa.roam.horizontal.ui.fragments.OrdersListFragment;
import africa.roam.horizontal.ui.fragments.ReleaseNotesListFragment;
import africa.roam.horizontal.ui.fragments.SettingsFragment;
import africa.roam.horizontal.ui.fragments.TheatreListFragment;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.ui.landing.LandingCardListingList;
import africa.roam.horizontal.ui.views.CardSupportPlans;
import africa.roam.horizontal.ui.views.FabContact;
import africa.roam.horizontal.ui.views.FavouriteIcon;
import africa.roam.horizontal.ui.views.NavigationView;
import africa.roam.horizontal.utils.CacheListings;

import dagger.Component;

import java.util.List;

import javax.inject.Singleton;

@Component(modules = ApplicationModule.class)
@Singleton
public interface ApplicationComponent {
    // Application
    void inject(HorizontalApplication target);

    // Analytics
    void inject(AnalyticsBuilder target);
    void inject(AnalyticsDebugger target);

    // Brokers
    void inject(InjectWrapperUserBroker target);

    // Loaders
    void inject(AlertsLoader target);
    void inject(CategoriesLoader target);
    void inject(MyBusinessesLoader target);
    void inject(MyListingsLoader target);

    // Services
    void inject(HorizontalMessagingService target);
    /**
     * Android creates services through their no-argument constructors, so they cannot receive
     * dependencies as constructor parameters and take them through these methods instead.
     */
    void inject(HorizontalInstanceIdService target);

    // Activities
    void inject(AlertsListActivity target);
    /**
     * Overloads are chosen by the argument's compile-time type. Inside MainActivity, inject(this)
     * resolves to the MainActivity overload and fills fields of MainActivity and its superclasses.
     * A call made from BaseActivity code binds to this overload instead and fills only fields
     * declared on BaseActivity and its superclasses, never those of a subclass.
     */
    void inject(BaseActivity target);
    void inject(BusinessDetailsActivity target);
    void inject(BuyActivity target);
    void inject(CategorySelectActivity target);
    void inject(ChatDetailActivity target);
    void inject(ChatFileUploadActivity target);
    void inject(ContactUsActivity target);
    void inject(CreditBundleActivity target);
    void inject(DataModeActivity target);
    void inject(FilterActivity target);
    void inject(ForgotPasswordActivity target);
    void inject(IntroActivity target);
    void inject(LanguageSelectActivity target);
    void inject(ListingCreateActivity target);
    void inject(ListingCreateConfirmActivity target);
    void inject(ListingDetailsActivity target);
    void inject(LoginActivity target);
    void inject(LoginMethodActivity target);
    void inject(MainActivity target);
    void inject(MessagesActivity target);
    void inject(MobileVerificationActivity target);
    void inject(MyAccountActivity target);
    void inject(MyBusinessesActivity target);
    void inject(MyListingsActivity target);
    void inject(OrdersListActivity target);
    void inject(RegisterActivity target);
    void inject(SplashActivity target);
    void inject(UpgradeActivity target);

    // Fragments
    void inject(AlertsListFragment target);
    void inject(BusinessDetailsFragment target);
    void inject(BusinessesFragment target);
    void inject(ChatListFragment target);
    void inject(EnquiriesListFragment target);
    void inject(FavouritesListFragment target);
    void inject(LandingFragment target);
    void inject(ListingListFragment target);
    void inject(MyListingListFragment target);
    void inject(OrdersListFragment target);
    void inject(ReleaseNotesListFragment target);
    void inject(SettingsFragment target);
    void inject(TheatreListFragment target);

    // View Helper
    void inject(ExternalClickListener target);

    // Views
    void inject(LandingCardListingList target);
    /**
     * Custom views are built by the framework when layouts are inflated, so they too get their
     * dependencies through field injection rather than constructor parameters.
     */
    void inject(CardSupportPlans target);
    void inject(FabContact target);
    void inject(FavouriteIcon target);
    void inject(NavigationView target);

    // Other
    void inject(CacheListings target);

    // Jobs
    void inject(AlertListingsGet target);
    /**
     * A new job type needs its own overload here. Otherwise an inject call on it either fails to
     * compile or resolves to a listed supertype and misses the new class's own fields.
     */
    void inject(AlertsCreate target);
    void inject(AlertsDelete target);
    void inject(AlertsGet target);
    void inject(AlertsUpdate target);
    void inject(CategoriesGet target);
    void inject(CategoryPropertyGet target);
    void inject(CategorySponsorGet target);
    void inject(OrdersGet target);
    void inject(PurchaseCredits target);
    void inject(UpgradeProduct target);
    void inject(VerifyPayment target);
    void inject(ContactUsSend target);
    void inject(DeviceDeregistration target);
    void inject(DeviceRegistration target);
    void inject(EnquiryDelete target);
    void inject(EnquiryGet target);
    void inject(EnquiryGetSingle target);
    void inject(EnquiryPost target);
    void inject(FavouriteDelete target);
    void inject(FavouriteSave target);
    void inject(FavouritesGet target);
    void inject(ListingViewsUpdate target);
    void inject(ListingsCreate target);
    void inject(ListingsDelete target);
    void inject(ListingsGet target);
    void inject(ListingsGetImages target);
    void inject(ListingsGetSingle target);
    void inject(ListingsImageUpload target);
    void inject(ListingsLandingGet target);
    void inject(ListingsUpdate target);
    void inject(MyBusinessesSync target);
    void inject(LocationsGet target);
    void inject(LookupOptionsGet target);
    void inject(ProductsGet target);
    void inject(IndexingUriGet target);
    void inject(CategoryLimitGet target);
    void inject(CreditsGet target);
    void inject(CustomAuth target);
    void inject(FacebookLogin target);
    void inject(GoogleLogin target);
    void inject(IsRegistered target);
    void inject(UserGet target);
    void inject(UserLogin target);
    void inject(UserRegister target);
    void inject(UserUpdate target);
    void inject(UserVerify target);


    // Exports
    UserBroker userBroker();
    /**
     * Returns the module's SettingsRepository binding. That is a SharedPrefsRepository built
     * separately from the SharedPrefsRepository binding, so it is not the object given to
     * UserRestService.
     */
    SettingsRepository settingsRepository();
    List<EventHandler> eventHandlerList();
}
