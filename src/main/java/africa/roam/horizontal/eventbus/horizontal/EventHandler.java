/*
 * Connects the app's event bus to its background job queue: each subscriber method receives a
 * request event and enqueues one job built from that event's fields. The three finish events for
 * Facebook login, user login and user registration are handled differently. They post a
 * DeviceRegistrationStarted event, which this same object then turns into a device-registration
 * job. The only state is the queue given to the constructor, and every enqueuing handler uses it.
 * Nothing is delivered until register() subscribes the instance on the default EventBus, and
 * unregister() stops delivery again.
 */
package africa.roam.horizontal.eventbus.horizontal;

import africa.roam.horizontal.jobqueue.YigitJobQueue;
import africa.roam.horizontal.jobqueue.alerts.AlertListingsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertListingsStarted;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreate;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreateStarted;
import africa.roam.horizontal.jobqueue.alerts.AlertsDelete;
import africa.roam.horizontal.jobqueue.alerts.AlertsDeleteStarted;
import africa.roam.horizontal.jobqueue.alerts.AlertsGet;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetStarted;
import africa.roam.horizontal.jobqueue.alerts.AlertsUpdate;
import africa.roam.horizontal.jobqueue.alerts.AlertsUpdateStarted;
import africa.roam.horizontal.jobqueue.categories.CategoriesGet;
import africa.roam.horizontal.jobqueue.categories.CategoriesGetStarted;
import africa.roam.horizontal.jobqueue.categories.CategoryPropertyGet;
import africa.roam.horizontal.jobqueue.categories.CategoryPropertyGetStarted;
import africa.roam.horizontal.jobqueue.categories.CategorySponsorGet;
import africa.roam.horizontal.jobqueue.categories.CategorySponsorGetStarted;
import africa.roam.horizontal.jobqueue.checkout.OrdersGet;
import africa.roam.horizontal.jobqueue.checkout.OrdersGetStarted;
import africa.roam.horizontal.jobqueue.checkout.PurchaseCredits;
import africa.roam.horizontal.jobqueue.checkout.PurchaseCreditsStarted;
import africa.roam.horizontal.jobqueue.checkout.UpgradeProduct;
import africa.roam.horizontal.jobqueue.checkout.UpgradeProductStarted;
import africa.roam.horizontal.jobqueue.checkout.VerifyPayment;
import africa.roam.horizontal.jobqueue.checkout.VerifyPaymentStarted;
import africa.roam.horizontal.jobqueue.contactus.ContactUsSend;
import africa.roam.horizontal.jobqueue.contactus.ContactUsSendStarted;
import africa.roam.horizontal.jobqueue.device.DeviceDeregistration;
import africa.roam.horizontal.jobqueue.device.DeviceDeregistrationStarted;
import africa.roam.horizontal.jobqueue.device.DeviceRegistration;
import africa.roam.horizontal.jobqueue.device.DeviceRegistrationStarted;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryDelete;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryDeleteStarted;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGet;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetSingle;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetSingleStarted;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryGetStarted;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryPost;
import africa.roam.horizontal.jobqueue.enquiries.EnquiryPostStarted;
import africa.roam.horizontal.jobqueue.listings.BusinessesGetStarted;
import africa.roam.horizontal.jobqueue.listings.FavouriteDelete;
import africa.roam.horizontal.jobqueue.listings.FavouriteDeleteStarted;
import africa.roam.horizontal.jobqueue.listings.FavouriteSave;
import africa.roam.horizontal.jobqueue.listings.FavouriteSaveStarted;
import africa.roam.horizontal.jobqueue.listings.FavouritesGet;
import africa.roam.horizontal.jobqueue.listings.FavouritesGetStarted;
import africa.roam.horizontal.jobqueue.listings.ListingImageUploadStarted;
import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdate;
import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdateStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsCreate;
import africa.roam.horizontal.jobqueue.listings.ListingsCreateStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsDelete;
import africa.roam.horizontal.jobqueue.listings.ListingsDeleteStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsGet;
import africa.roam.horizontal.jobqueue.listings.ListingsGetImages;
import africa.roam.horizontal.jobqueue.listings.ListingsGetImagesStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsGetSingle;
import africa.roam.horizontal.jobqueue.listings.ListingsGetSingleStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsGetStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload;
import africa.roam.horizontal.jobqueue.listings.ListingsLandingGet;
import africa.roam.horizontal.jobqueue.listings.ListingsLandingGetStarted;
import africa.roam.horizontal.jobqueue.listings.ListingsUpdate;
import africa.roam.horizontal.jobqueue.listings.ListingsUpdateStarted;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSync;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncStarted;
import africa.roam.horizontal.jobqueue.lookups.LocationsGet;
import africa.roam.horizontal.jobqueue.lookups.LocationsGetStarted;
import africa.roam.horizontal.jobqueue.lookups.LookupOptionsGet;
import africa.roam.horizontal.jobqueue.lookups.LookupOptionsGetStarted;
import africa.roam.horizontal.jobqueue.products.ProductsGet;
import africa.roam.horizontal.jobqueue.products.ProductsGetStarted;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGet;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGetStarted;
import africa.roam.horizontal.jobqueue.user.CategoryLimitGet;
import africa.roam.horizontal.jobqueue.user.CategoryLimitGetStarted;
import africa.roam.horizontal.jobqueue.user.CreditsGet;
import africa.roam.horizontal.jobqueue.user.CreditsGetStarted;
import africa.roam.horizontal.jobqueue.user.CustomAuth;
import africa.roam.horizontal.jobqueue.user.CustomAuthStarted;
import africa.roam.horizontal.jobqueue.user.FacebookLogin;
import africa.roam.horizontal.jobqueue.user.FacebookLoginFinished;
import africa.roam.horizontal.jobqueue.user.FacebookLoginStarted;
import africa.roam.horizontal.jobqueue.user.GoogleLogin;
import africa.roam.horizontal.jobqueue.user.GoogleLoginStarted;
import africa.roam.horizontal.jobqueue.user.IsRegistered;
import africa.roam.horizontal.jobqueue.user.IsRegisteredStarted;
import africa.roam.horizontal.jobqueue.user.UserGet;
import africa.roam.horizontal.jobqueue.user.UserGetStarted;
import africa.roam.horizontal.jobqueue.user.UserLogin;
import africa.roam.horizontal.jobqueue.user.UserLoginFinished;
import africa.roam.horizontal.jobqueue.user.UserLoginStarted;
import africa.roam.horizontal.jobqueue.user.UserRegister;
import africa.roam.horizontal.jobqueue.user.UserRegisterFinished;
import africa.roam.horizontal.jobqueue.user.UserRegisterStarted;
import africa.roam.horizontal.jobqueue.user.UserUpdate;
import africa.roam.horizontal.jobqueue.user.UserUpdateStarted;
import africa.roam.horizontal.jobqueue.user.UserVerify;
import africa.roam.horizontal.jobqueue.user.UserVerifyStarted;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The interface is written with its full name because this class has the same simple name.
 */
public class EventHandler implements africa.roam.horizontal.eventbus.EventHandler {
    /**
     * Set once by the constructor and never checked, so a null queue makes each enqueuing handler
     * throw NullPointerException when its event arrives.
     */
    YigitJobQueue jobQueue;

    /**
     * Only stores the queue; the instance receives no events until register() is called.
     */
    public EventHandler(YigitJobQueue jobQueue) {
        this.jobQueue = jobQueue;
    }

    @Subscribe
    public void onEvent(CategoriesGetStarted event) {
        // The job takes nothing from the event, so the event acts purely as a trigger.
        jobQueue.addJobInBackground(new CategoriesGet());
    }

    @Subscribe
    public void onEvent(CategoryPropertyGetStarted event) {
        // The event's id is the only input the property job receives.
        jobQueue.addJobInBackground(new CategoryPropertyGet(event.getId()));
    }

    @Subscribe
    public void onEvent(UserLoginStarted event) {
        // The email address and password are copied from the event into the login job in this
        // order.
        jobQueue.addJobInBackground(new UserLogin(event.getEmailAddress(), event.getPassword()));
    }

    @Subscribe
    public void onEvent(ListingsGetStarted event) {
        // This four-argument form also carries the event's key, together with list type, page
        // number and filters.
        jobQueue.addJobInBackground(new ListingsGet(event.getListingListType(), event.getPageNumber(),
                event.getFilters(), event.getKey()));
    }

    @Subscribe
    public void onEvent(BusinessesGetStarted event) {
        // Business requests reuse the ListingsGet job through its three-argument constructor, so a
        // business fetch is the same listings job built without a key.
        jobQueue.addJobInBackground(new ListingsGet(event.getListingListType(), event.getPageNumber(),
                event.getFilters()));
    }

    @Subscribe
    public void onEvent(MyBusinessesSyncStarted event) {
        jobQueue.addJobInBackground(new MyBusinessesSync());
    }

    @Subscribe
    public void onEvent(ListingsGetSingleStarted event) {
        // Single-listing fetches carry the listing id plus the event's filters.
        jobQueue.addJobInBackground(new ListingsGetSingle(event.getListingId(), event.getFilters()));
    }

    @Subscribe
    public void onEvent(EnquiryGetStarted event) {
        // Enquiries are requested per listing, keyed by the listing id.
        jobQueue.addJobInBackground(new EnquiryGet(event.getListingId()));
    }

    @Subscribe
    public void onEvent(EnquiryGetSingleStarted event) {
        // A single enquiry is addressed by its own enquiry id, not by listing.
        jobQueue.addJobInBackground(new EnquiryGetSingle(event.getEnquiryId()));
    }

    @Subscribe
    public void onEvent(EnquiryDeleteStarted event) {
        // Deletion is addressed by enquiry id, the same key as the single-enquiry fetch.
        jobQueue.addJobInBackground(new EnquiryDelete(event.getEnquiryId()));
    }

    @Subscribe
    public void onEvent(EnquiryPostStarted event) {
        // All seven enquiry fields are passed by position, so this argument order has to match the
        // EnquiryPost constructor.
        jobQueue.addJobInBackground(new EnquiryPost(event.getListingId(), event.getName(), event.getMobileNumber(),
                event.getCountryIso(), event.getMessage(), event.getEmail(), event.getCvList()));
    }

    @Subscribe
    public void onEvent(UserRegisterStarted event) {
        // Registration data travels as one parameters object rather than as separate fields.
        jobQueue.addJobInBackground(new UserRegister(event.getParameters()));
    }

    @Subscribe
    public void onEvent(UserUpdateStarted event) {
        // The event is only a trigger here, because UserUpdate is built without any data from it.
        jobQueue.addJobInBackground(new UserUpdate());
    }

    @Subscribe
    public void onEvent(FacebookLoginStarted event) {
        // Only the Facebook token is passed on; the job does the login from it.
        jobQueue.addJobInBackground(new FacebookLogin(event.getFacebookToken()));
    }

    @Subscribe
    public void onEvent(GoogleLoginStarted event) {
        // Same pattern as the Facebook login, using the Google token instead.
        jobQueue.addJobInBackground(new GoogleLogin(event.getGoogleToken()));
    }

    /**
     * These three finish handlers do not enqueue directly. They post a DeviceRegistrationStarted
     * event, so a successful login or registration always goes through the
     * DeviceRegistrationStarted handler below.
     */
    @Subscribe
    public void onEvent(FacebookLoginFinished finished) {
        // Posting from inside a subscriber is allowed. EventBus queues the new event on this
        // thread and delivers it once the current handler returns, and any other subscriber of
        // DeviceRegistrationStarted receives it as well.
        EventBus.getDefault().post(new DeviceRegistrationStarted());
    }

    @Subscribe
    public void onEvent(UserLoginFinished finished) {
        // Same chain as after a Facebook login: a finished user login leads to device
        // registration.
        EventBus.getDefault().post(new DeviceRegistrationStarted());
    }

    @Subscribe
    public void onEvent(UserRegisterFinished finished) {
        // A finished registration also registers the device, so a new account does not need a
        // separate login first.
        EventBus.getDefault().post(new DeviceRegistrationStarted());
    }

    @Subscribe
    public void onEvent(DeviceRegistrationStarted event) {
        // The one place that enqueues DeviceRegistration, whether the trigger is one of the finish
        // handlers above or a post from elsewhere.
        jobQueue.addJobInBackground(new DeviceRegistration());
    }

    @Subscribe
    public void onEvent(ListingImageUploadStarted event) {
        // The listing id, image group and image URIs are passed together, so one job covers the
        // whole batch of URIs.
        jobQueue.addJobInBackground(new ListingsImageUpload(event.getListingId(), event.getGroup(), event.getImageUris()));
    }

    @Subscribe
    public void onEvent(ListingsCreateStarted event) {
        // The form parameters and the files travel together in a single create job.
        jobQueue.addJobInBackground(new ListingsCreate(event.getParameters(), event.getFiles()));
    }

    @Subscribe
    public void onEvent(UpgradeProductStarted event) {
        // Upgrading needs both the listing and the chosen product id.
        jobQueue.addJobInBackground(new UpgradeProduct(event.getListingId(), event.getProductId()));
    }

    @Subscribe
    public void onEvent(PurchaseCreditsStarted event) {
        // Only the amount is taken from the event.
        jobQueue.addJobInBackground(new PurchaseCredits(event.getAmount()));
    }

    @Subscribe
    public void onEvent(VerifyPaymentStarted event) {
        // The verification parameters are passed through as one object.
        jobQueue.addJobInBackground(new VerifyPayment(event.getParams()));
    }

    @Subscribe
    public void onEvent(IndexingUriGetStarted uriGet) {
        // The parameter is named uriGet here, but the handler follows the same pattern: the
        // event's URI becomes the job's input.
        jobQueue.addJobInBackground(new IndexingUriGet(uriGet.getUri()));
    }

    @Subscribe
    public void onEvent(DeviceDeregistrationStarted event) {
        // The event's silent flag is passed through unchanged to the deregistration job.
        jobQueue.addJobInBackground(new DeviceDeregistration(event.isSilent()));
    }

    @Subscribe
    public void onEvent(ListingsUpdateStarted event) {
        // An update carries the listing id, the changed values and any files, mirroring the create
        // job.
        jobQueue.addJobInBackground(new ListingsUpdate(event.getId(), event.getValues(), event.getFiles()));
    }

    @Subscribe
    public void onEvent(AlertListingsStarted event) {
        // The job receives both the listing ids and the alert they belong to.
        jobQueue.addJobInBackground(new AlertListingsGet(event.getListingIds(), event.getAlert()));
    }

    @Subscribe
    public void onEvent(CreditsGetStarted event) {
        // Credits are fetched with no input from the event.
        jobQueue.addJobInBackground(new CreditsGet());
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        // Removes all of this instance's subscriptions at once; after this, events posted here are
        // not received and this object enqueues no jobs.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ListingsGetImagesStarted event) {
        // Images are requested for one listing and one image group.
        jobQueue.addJobInBackground(new ListingsGetImages(event.getListingId(), event.getGroup()));
    }

    @Subscribe
    public void onEvent(UserGetStarted event) {
        // The event's verification-check flag tells the user job which kind of fetch this is.
        jobQueue.addJobInBackground(new UserGet(event.isVerificationCheck()));
    }

    @Subscribe
    public void onEvent(ListingsDeleteStarted event) {
        // Deletion needs only the listing id.
        jobQueue.addJobInBackground(new ListingsDelete(event.getListingId()));
    }

    @Subscribe
    public void onEvent(CustomAuthStarted event) {
        // CustomAuth takes no input from the event.
        jobQueue.addJobInBackground(new CustomAuth());
    }

    @Subscribe
    public void onEvent(AlertsCreateStarted event) {
        // Unlike the other handlers, this one hands the whole event to the job, so AlertsCreate
        // reads the fields it needs from the event itself.
        jobQueue.addJobInBackground(new AlertsCreate(event));
    }

    @Subscribe
    public void onEvent(AlertsGetStarted event) {
        // Alerts are fetched with no input from the event.
        jobQueue.addJobInBackground(new AlertsGet());
    }

    @Subscribe
    public void onEvent(AlertsUpdateStarted event) {
        // An update replaces the filters of the alert given by the alert id.
        jobQueue.addJobInBackground(new AlertsUpdate(event.getAlertId(), event.getFilters()));
    }

    @Subscribe
    public void onEvent(AlertsDeleteStarted event) {
        // Deletion is addressed by alert id alone.
        jobQueue.addJobInBackground(new AlertsDelete(event.getAlertId()));
    }

    @Subscribe
    public void onEvent(ListingsLandingGetStarted event) {
        // The landing data is fetched with no input from the event.
        jobQueue.addJobInBackground(new ListingsLandingGet());
    }

    @Subscribe
    public void onEvent(ContactUsSendStarted event) {
        // The contact form data is passed through as one object.
        jobQueue.addJobInBackground(new ContactUsSend(event.getData()));
    }

    @Subscribe
    public void onEvent(UserVerifyStarted event) {
        // The verification token and login type are passed together to the verify job.
        jobQueue.addJobInBackground(new UserVerify(event.getVerificationToken(), event.getLoginType()));
    }

    @Subscribe
    public void onEvent(CategoryLimitGetStarted event) {
        // The limit is looked up by category slug.
        jobQueue.addJobInBackground(new CategoryLimitGet(event.getCategorySlug()));
    }

    @Subscribe
    public void onEvent(ProductsGetStarted event) {
        // Products are requested for a specific listing.
        jobQueue.addJobInBackground(new ProductsGet(event.getListingId()));
    }

    @Subscribe
    public void onEvent(LookupOptionsGetStarted event) {
        // The group, parent slug and parent group are passed in this order to build the lookup
        // job.
        jobQueue.addJobInBackground(new LookupOptionsGet(event.getGroup(), event.getParentSlug(), event.getParentGroup()));
    }

    @Subscribe
    public void onEvent(LocationsGetStarted event) {
        // Locations are fetched with no input from the event.
        jobQueue.addJobInBackground(new LocationsGet());
    }

    @Subscribe
    public void onEvent(OrdersGetStarted event) {
        // Orders are fetched page by page, starting from the event's page.
        jobQueue.addJobInBackground(new OrdersGet(event.getPage()));
    }

    @Subscribe
    public void onEvent(CategorySponsorGetStarted event) {
        // Like the category limit lookup, the sponsor lookup is keyed by category slug.
        jobQueue.addJobInBackground(new CategorySponsorGet(event.getCategorySlug()));
    }

    @Subscribe
    public void onEvent(FavouriteSaveStarted event) {
        // Saving a favourite needs only the listing id.
        jobQueue.addJobInBackground(new FavouriteSave(event.getListingId()));
    }

    @Subscribe
    public void onEvent(FavouriteDeleteStarted event) {
        // Removing a favourite uses the same listing id key as saving one.
        jobQueue.addJobInBackground(new FavouriteDelete(event.getListingId()));
    }

    @Subscribe
    public void onEvent(FavouritesGetStarted event) {
        // All favourites are fetched with no input from the event.
        jobQueue.addJobInBackground(new FavouritesGet());
    }

    @Subscribe
    public void onEvent(IsRegisteredStarted event) {
        // The registration check is keyed by the mobile number from the event.
        jobQueue.addJobInBackground(new IsRegistered(event.getMobileNumber()));
    }

    @Subscribe
    public void onEvent(ListingViewsUpdateStarted event) {
        // The job is built with no listing id or other data from the event, so the event only
        // triggers it.
        jobQueue.addJobInBackground(new ListingViewsUpdate());
    }
}
