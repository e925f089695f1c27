/*
 * Robolectric tests drive the app's background paths against the HTTP server that AppRule starts.
 * They cover push messages fed straight into HorizontalMessagingService, EventBus jobs and their
 * finished or failed events, listing views kept while the server is down, analytics log lines and
 * RTB pings, and the location picker's result. Each test starts the app through the rule and polls
 * conditions with app.waitFor while the main looper is idled or moved forward. It then reads state
 * back through helpers that open repositories over the application context or scan the requests
 * the server recorded. Recorder subscribes to every bus event so a test can block until one type
 * arrives, and KnownPlaces replaces the platform Geocoder for the picker test so lookups give
 * fixed addresses.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.analytics.AnalyticsDebugger;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.alerts.AlertsCreateStarted;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetStarted;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncFailed;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncStarted;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGetFinished;
import africa.roam.horizontal.jobqueue.uri.IndexingUriGetStarted;
import africa.roam.horizontal.jobqueue.user.CustomAuthFinished;
import africa.roam.horizontal.jobqueue.user.CustomAuthStarted;
import africa.roam.horizontal.jobqueue.user.UserRegisterFailed;
import africa.roam.horizontal.jobqueue.user.UserRegisterStarted;
import africa.roam.horizontal.jobqueue.user.UserUpdateFinished;
import africa.roam.horizontal.jobqueue.user.UserUpdateStarted;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.ui.activities.AlertListingsActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.LocationPickerActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.views.NavigationView;
import africa.roam.networking.NetworkRequest;
import africa.roam.rtb.RtbTracking;
import africa.roam.stubserver.ApiServer;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Background work: push messages delivered as the messaging service's host delivers them, the job
 * queue, analytics, and the location picker.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * JUnit builds a new instance of this class, and so a new rule, for each test method; every
     * helper that starts screens, waits or reads the server goes through it.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pushMessagesShowNotificationsOnTheirChannels() {
        app.startHome();
        // Registration must finish before the alert jobs are posted, and registerBuyer blocks
        // until the user broker reports a signed-in user.
        registerBuyer();
        HashMap<String, String> search = new HashMap<>();
        search.put("category", "cars");
        EventBus.getDefault().post(new AlertsCreateStarted(search));
        // Waiting for the saved-search POST to reach the server makes the alerts GET posted next
        // see the new alert.
        app.waitFor("the buyer's alert saved", () -> !app.received("POST", "v2/saved-searches").isEmpty());
        EventBus.getDefault().post(new AlertsGetStarted());
        // The ALERTS push below reads getAlerts().get(0), so the stored list must exist before it
        // is built.
        app.waitFor("the buyer's alerts stored", () -> files().getAlerts() != null);
        // waitForResponse makes the chat call synchronous; the returned JSON carries
        // data.chat_thread.id, which becomes the thread the reply and the push refer to.
        JsonObject sent = JsonParser.parseString(NetworkRequest.waitForResponse(Api.with(app())
                .chat("messages").argument("listing_id", 1).argument("message", "Is it still available?").post())).getAsJsonObject();
        long threadId = sent.getAsJsonObject("data").getAsJsonObject("chat_thread").get("id").getAsLong();
        // The server adds a reply to that thread, and the reply's id goes into the push so the
        // service can fetch that message.
        JsonObject reply = app.server().addChatReply(threadId, "Yes, come and see it");

        // Building and creating the service runs its onCreate, after which the callbacks are
        // called directly, as the messaging host would call them.
        HorizontalMessagingService service = Robolectric.buildService(HorizontalMessagingService.class).create().get();
        service.onMessageReceived(push("type", "NEW_CHAT_MESSAGE", "thread_id", "" + threadId, "id", reply.get("id").getAsString()));
        // listing_ids is a JSON array written as a plain string, because every data value in a
        // push is a string.
        service.onMessageReceived(push("type", "ALERTS", "alert_id", "" + files().getAlerts().get(0).getId(), "listing_ids", "[1,2,3]"));
        service.onMessageReceived(push("type", "TYPE_LISTING_REJECTED", "listing_id", "6", "message", "The photos are missing"));
        // The gcm.notification.* keys form the message's notification part, so this title and body
        // come from there rather than from data keys.
        service.onMessageReceived(push("type", "TYPE_CREDITS_DEPLETED", "gcm.notification.title", "Credits used up",
                "gcm.notification.body", "Buy credits to keep your ads online"));
        service.onMessageReceived(push("type", "TYPE_UPGRADE_LISTING", "title", "Sell faster", "message", "Upgrade your ad", "listing_id", "2"));

        // the chat notification waits a second for a thread screen that would show the message itself
        app.waitFor("the chat and alert notifications", () -> {
            // On each check waitFor makes, the main looper's clock moves 200 ms, so the chat
            // notification's delayed post fires after about five checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown("New messages") != null && shown("Samsung Galaxy phone") != null;
        });
        assertShown("New messages", "Yes, come and see it", "chat", ChatDetailActivity.class);
        assertShown("Cars", "New ads for your saved searches", "alert", AlertListingsActivity.class);
        // The alert's summary lists one line per id in listing_ids, in that order: 1, 2 and 3.
        assertEquals("[Toyota Corolla 2012, Samsung Galaxy phone, Two bedroom house in Arusha]",
                Arrays.toString(shown("Cars").extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        // Each alerted listing also gets its own notification, opening that listing's details.
        assertShown("Samsung Galaxy phone", "Used phone in good condition with charger.", "alert", ListingDetailsActivity.class);
        // the alert's listing 3 and the credits notice (id 3) do not replace each other
        assertNotNull(shown("Two bedroom house in Arusha"));
        // The rejection title comes from the app, since the push only sent a message and listing
        // id.
        assertShown("Your ad was rejected", "The photos are missing", "listing_rejected", ListingCreateActivity.class);
        assertShown("Credits used up", "Buy credits to keep your ads online", "credits_depleted", CreditBundleActivity.class);
        assertShown("Sell faster", "Upgrade your ad", "upgrade", ListingCreateConfirmActivity.class);
    }

    @Test
    public void pushMessagesUpdateCountersCreditsDeviceAndSignOut() {
        // Signs in the seeded seller and returns the home screen, whose drawer is read below.
        MainActivity home = app.logInSeller();
        HorizontalMessagingService service = Robolectric.buildService(HorizontalMessagingService.class).create().get();

        service.onMessageReceived(push("type", "CREDIT_CHANGED", "credits", "750"));
        service.onMessageReceived(push("type", "TYPE_USER_CHAT_MESSAGES_COUNT_UPDATE", "messages_count", "3"));
        service.onMessageReceived(push("type", "TYPE_USER_LISTING_VIEWS_UPDATE", "views", "1500", "phone_views", "20"));
        // The three data-only pushes update state on the main thread, so the looper is drained
        // before reading the user and the drawer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(750, users().getUser().getCredits());
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // 1500 views are shown as "999 views", so the drawer caps the count it shows; phone_views
        // does not appear in this label.
        assertEquals("999 views", ((TextView) drawer.findItem(R.id.nav_my_ads).getActionView()).getText().toString());
        // A messages_count of 3 shows as "New" rather than the number.
        assertEquals("New", ((TextView) drawer.findItem(R.id.nav_messages).getActionView()).getText().toString());

        // A new token registers the device again; the stored device is serialized with Gson so the
        // check finds the token anywhere in it.
        service.onNewToken("token-2");
        app.waitFor("the device registered with the new token", () -> prefs().getLoggedInDevice() != null
                && new Gson().toJson(prefs().getLoggedInDevice()).contains("token-2"));

        // PASSWORD_UPDATED signs the user out at once and shows a dialog asking to log in again.
        service.onMessageReceived(push("type", "PASSWORD_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(users().isLoggedIn());
        assertNotNull(AppRule.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Your password was changed. Please log in again."));
        // After sign-out the home reloads its listings as a guest and the stored device is removed
        // once deregistered.
        app.waitFor("the home redrawn signed out and the device deregistered", () -> prefs().getLoggedInDevice() == null
                && AppRule.findText(home.getWindow().getDecorView(), "Samsung Galaxy phone") != null);
    }

    @Test
    public void listingViewsTheServerMissedReachItThroughTheJobQueue() throws Exception {
        MainActivity home = app.startHome();
        app.waitFor("the landing's ads", () -> AppRule.findText(home.getWindow().getDecorView(), "Samsung Galaxy phone") != null);
        app.click(home, "Samsung Galaxy phone");
        // Opening listing 2 counts a view that has to reach the server.
        app.next(home, ListingDetailsActivity.class);
        // The port is kept so a server restarted below listens where the app's base URL still
        // points.
        int port = URI.create(app.server().getBaseUrl()).getPort();
        app.server().stop();
        // Once the app is told it is online, it tries to send the view, finds the server gone and
        // keeps the view in preferences under the listing id.
        app.online();
        app.waitFor("the view the server missed kept", () -> prefs().getAllListingViews().containsKey("2"));
        assertEquals(1, prefs().getAllListingViews().get("2").getViews());

        // The restarted server's request list is checked below for the kept view, which opening
        // another listing sends.
        ApiServer server = ApiServer.start(port);
        try {
            app.click(home, "Toyota Corolla 2012");
            app.next(home, ListingDetailsActivity.class);
            // The kept views are cleared only after being sent, so an empty map means the flush
            // happened.
            app.waitFor("the kept view sent and cleared", () -> prefs().getAllListingViews().isEmpty());
            // The body must match exactly: listing 2 with one listing view and zero for each
            // contact channel.
            assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(request ->
                    request.get("path").getAsString().equals("v2/listings/views")
                    && request.getAsJsonObject("json").toString().equals("{\"listings\":{\"2\":{\"listing_id\":2,\"listing_views\":1,"
                            + "\"whatsapp_views\":0,\"telegram_views\":0,\"phone_views\":0}}}")));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void jobFailuresReachTheirEventsAndScreens() throws Exception {
        MainActivity home = app.logInSeller();
        Recorder events = new Recorder();
        // Registering before any job is posted means no event can arrive unrecorded.
        EventBus.getDefault().register(events);
        try {
            // jobs end in their events: the indexing lookup, a sign-in with the server's custom token,
            // then the signed-in Firebase user's uid sent to the server
            EventBus.getDefault().post(new IndexingUriGetStarted("https://example.com/listing/2"));
            EventBus.getDefault().post(new CustomAuthStarted());
            events.await(CustomAuthFinished.class);
            EventBus.getDefault().post(new UserUpdateStarted());
            events.await(UserUpdateFinished.class);
            // await returns the first recorded match whenever it arrived, so awaiting the indexing
            // event last still finds it.
            events.await(IndexingUriGetFinished.class);
            // firebase_uid in the PUT body is a JSON array holding the user's id, so the uid the
            // app signed in with equals the server's user id.
            assertEquals("[\"" + users().getUser().getId() + "\"]",
                    app.received("PUT", "v2/me").get(0).getAsJsonObject("fields").get("firebase_uid").toString());

            // a mobile number already taken: the server's field errors (400) come with the failure
            EventBus.getDefault().post(new UserRegisterStarted(account(AppRule.SELLER_MOBILE, "other-pass")));
            assertEquals("[The mobile number has already been taken.]",
                    String.valueOf(events.await(NetworkErrorFieldValidation.class).getErrors().get("mobile_number")));
            // One failure yields both events: the field errors keyed by field name, and the failed
            // event carrying HTTP 400.
            assertEquals(400, events.await(UserRegisterFailed.class).getCode());

            // offline, the sync fails with the offline message before asking the server
            ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
            // The current network is kept so it can be restored; a null active network makes
            // connectivity checks report offline.
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            EventBus.getDefault().post(new MyBusinessesSyncStarted());
            // The job fails before any request, and getMessage resolves the offline text from the
            // context.
            assertEquals(app().getString(R.string.offline_error), events.await(MyBusinessesSyncFailed.class).getMessage(app()));
            // Restoring the network lets the later sync reach the server.
            shadowOf(connectivity).setActiveNetworkInfo(network);

            // the password changed on another device: the next sync is refused (401), the user signed out
            NetworkRequest.waitForResponse(Api.with(app()).users("password", "reset-mobile")
                    .argument("mobile_number", AppRule.SELLER_MOBILE).post());
            // A reset followed by an update, using the verification code the server recorded,
            // changes the password on the server, so the app's stored credentials stop working.
            NetworkRequest.waitForResponse(Api.with(app()).users("password", "update-mobile").argument("mobile_number", AppRule.SELLER_MOBILE)
                    .argument("password", "new-pass").argument("mobile_number_verification_code", app.server().getCode(AppRule.SELLER_MOBILE)).post());
            // Clearing is needed because await returns the first match, which would otherwise be
            // the earlier offline failure.
            events.events.clear();
            EventBus.getDefault().post(new MyBusinessesSyncStarted());
            // The refused sync fails with HTTP 401, which makes the app sign the seller out.
            assertEquals(401, events.await(MyBusinessesSyncFailed.class).getCode());
            app.waitFor("the seller signed out", () -> !users().isLoggedIn());
            assertNotNull(AppRule.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    "Unauthenticated: unknown user or wrong password."));
        } finally {
            // Unregistering in finally keeps this recorder off the default bus for later tests,
            // even after a failed assertion.
            EventBus.getDefault().unregister(events);
        }
    }

    /** Records every event posted on the app's bus. */
    public class Recorder {
        /**
         * EventBus delivers on the posting thread by default, and jobs can post from background
         * threads while the test reads, so the list is synchronized.
         */
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        /**
         * Subscribing to Object receives every posted event, because EventBus matches subscribers
         * by the event's class hierarchy.
         */
        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        /** The first recorded event of this type, once posted. */
        <T> T await(Class<T> type) {
            // The wait is labelled with the event's simple name, so a timeout names the missing
            // event.
            app.waitFor(type.getSimpleName(), () -> first(type) != null);
            return first(type);
        }

        private <T> T first(Class<T> type) {
            // Streaming a synchronized list needs its lock held by hand; otherwise a concurrent
            // add could throw ConcurrentModificationException.
            synchronized (events) {
                return events.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
            }
        }
    }

    @Test
    public void analyticsEventsBreadcrumbsAndRtbPings() {
        MainActivity home = app.startHome();
        // pings go to the stand-in server, with the advertising id the app looked up at its start
        RtbTracking.getInstance().setDebugBaseUrl(app.server().getBaseUrl() + "/tags");
        // The advertising id is stored in this preferences file some time after start, so the test
        // waits for it.
        SharedPreferences rtb = app().getSharedPreferences("rtb_tracking_preferences", Context.MODE_PRIVATE);
        app.waitFor("the advertising id", () -> rtb.getString("advertiser_id", null) != null);
        // ck is the id every ping below must carry in its ck parameter.
        String ck = rtb.getString("advertiser_id", null);

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // ShadowLog captures Log output, and the analytics events are read from their tag's last
        // line.
        String event = lastLog("FirebaseAnalytics");
        assertTrue(event, event.startsWith("event burger_settings_clicked ") && event.contains("category=app_tracking")
                && event.contains("label=burger_menu") && event.contains("data_mode=") && event.contains("language="));
        // Each event's action is appended to the user path kept in preferences.
        assertTrue(prefs().getUserPath(), prefs().getUserPath().contains("event_action: burger_settings_clicked"));

        // something went wrong: the trail goes with a debug event and starts anew
        AnalyticsDebugger.init().log("crash", "null_base_list_fragment_243");
        // The debug event carries the path gathered so far, which is then cleared.
        event = lastLog("FirebaseAnalytics");
        assertTrue(event, event.startsWith("event crash ") && event.contains("category=debug")
                && event.contains("label=null_base_list_fragment_243") && event.contains("event_action: burger_settings_clicked"));
        assertNull(prefs().getUserPath());

        app.waitFor("the landing's ads", () -> AppRule.findText(home.getWindow().getDecorView(), "Samsung Galaxy phone") != null);
        app.click(home, "Samsung Galaxy phone");
        app.next(home, ListingDetailsActivity.class);
        // Opening listing 2 sends a ping whose id ends in the listing's id.
        app.waitFor("the listing's RTB ping", () -> pinged(ck, "horizontal_offer_2"));
        // Clicking a category in the home's grid sends a ping naming that category.
        AppRule.click(home.getWindow().getDecorView().findViewWithTag("categories"), "Vehicles");
        app.waitFor("the category's RTB ping", () -> pinged(ck, "horizontal_category2_vehicles"));
    }

    /**
     * Comparing the whole query's JSON text means parameter order matters as well as values: type,
     * ckt, ck, then id.
     */
    private boolean pinged(String ck, String id) {
        return app.server().getRequests().stream().anyMatch(request -> request.get("path").getAsString().equals("tags")
                && request.get("query").toString().equals("{\"type\":[\"none\"],\"ckt\":[\"AAID\"],\"ck\":[\"" + ck + "\"],\"id\":[\"" + id + "\"]}"));
    }

    /**
     * An empty string when nothing was logged lets the callers' assertions fail with a message
     * instead of a NullPointerException.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /**
     * KnownPlaces replaces Geocoder only for this test, on a tall screen.
     */
    @Test
    @Config(shadows = KnownPlaces.class, qualifiers = "w360dp-h1500dp")
    public void locationPickerFillsTheMapLinkField() {
        MainActivity home = app.logInSeller();
        home.findViewById(R.id.fab_listing_create).performClick();
        ListingCreateActivity create = app.next(home, ListingCreateActivity.class);
        ((EditText) create.findViewById(R.id.edit_category_suggestion)).setText("Samsung phone");
        // Moving the clock 700 ms lets the delayed category suggestion lookup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        app.waitFor("a category suggestion", () -> containing(create.getWindow().getDecorView(), "Mobile Phones") != null);
        app.click(create, containing(create.getWindow().getDecorView(), "Mobile Phones"));
        // The map link field appears only once a category is chosen.
        app.waitFor("the map link field", () -> input(create.getWindow().getDecorView(), "Map location") != null);
        TextInputLayout field = input(create.getWindow().getDecorView(), "Map location");
        ((View) field.getParent()).performClick();

        // The click starts the picker for a result; the test builds that activity itself from the
        // same intent.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = picker.findViewById(R.id.search_main);
        // KnownPlaces finds nothing for any name but "Arusha", so the no-address error must show.
        search.setText("Atlantis");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(AppRule.findText(picker.getWindow().getDecorView(), picker.getString(R.string.error_no_address_found)));
        // Arusha is found at -3.39, 36.68, but the map tap that follows replaces that choice.
        search.setText("Arusha");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a tap on the map, as the map reports it, picks the address there instead
        picker.onMapClick(new LatLng(-6.8, 39.28));
        // Saving sets the picker's result and finishes it.
        picker.findViewById(R.id.fab_save).performClick();
        assertTrue(picker.isFinishing());

        // The result goes back to the create screen under the same intent it was started with.
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The field holds a maps link carrying the tapped -6.8,39.28, not Arusha's position.
        assertEquals("https://maps.google.com/?q=-6.8,39.28", field.getEditText().getText().toString());
    }

    /** The platform's geocoder, knowing Arusha by name and Dar es Salaam by position. */
    @Implements(Geocoder.class)
    public static class KnownPlaces {

        /**
         * maxResults is ignored; any name other than "Arusha" gives an empty list.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return name.equals("Arusha") ? Collections.singletonList(place("Arusha, Tanzania", -3.39, 36.68)) : Collections.emptyList();
        }

        /**
         * Any position resolves to one address at exactly the given coordinates.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place("Kivukoni, Dar es Salaam", latitude, longitude));
        }

        private static Address place(String line, double latitude, double longitude) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, line);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return address;
        }
    }

    /** The text of the first shown text view containing part, or null. */
    private static String containing(View root, String part) {
        // The search is depth-first in child order and skips hidden views, so the first shown
        // match wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text field whose hint is hint, or null. */
    private static TextInputLayout input(View root, String hint) {
        // String.valueOf turns a null hint into "null", so a layout with no hint is compared
        // without throwing.
        if (root instanceof TextInputLayout && root.isShown() && hint.contentEquals(String.valueOf(((TextInputLayout) root).getHint()))) {
            return (TextInputLayout) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextInputLayout found = input(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A new repository over the application context on each call reads the preferences as they are
     * when it is called.
     */
    private static SharedPrefsRepository prefs() {
        return new SharedPrefsRepository(app());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserBroker users() {
        // The user broker comes from the application's component, so the test sees the same
        // sign-in state as the app's screens.
        return HorizontalApplication.component().userBroker();
    }

    private static FileRepository files() {
        // The package-qualified class is assigned to the imported FileRepository type, so it must
        // be that type or a subtype.
        return new africa.roam.horizontal.repositories.horizontal.FileRepository(app());
    }

    /** A buyer registers through the app's register job and is then the signed-in user. */
    private void registerBuyer() {
        // The buyer uses a mobile number different from the seller's, so registration succeeds.
        EventBus.getDefault().post(new UserRegisterStarted(account("+255712000003", "buyer-pass")));
        app.waitFor("the buyer signed in", () -> users().isLoggedIn());
    }

    /**
     * Each call builds a new map, so a caller may change it without affecting later accounts.
     */
    private static HashMap<String, String> account(String mobile, String password) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("firstname", "Baraka");
        fields.put("mobile_number", mobile);
        fields.put("mobile_number_country", "TZ");
        fields.put("password", password);
        return fields;
    }

    /** A push as the messaging service receives it: plain data keys, gcm.notification.* for its notification part. */
    private static RemoteMessage push(String... keysAndValues) {
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last key.
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // RemoteMessage is built from the bundle, which is the form in which the service receives
        // it.
        return new RemoteMessage(bundle);
    }

    /** The posted notification with this title, or null. */
    private static Notification shown(String title) {
        // Returns the first posted notification whose title matches; a missing title reads as
        // "null" and never matches a real title.
        for (Notification notification : shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return notification;
            }
        }
        return null;
    }

    /** A notification with this title and text on its channel, whose tap opens the screen opens on top. */
    private static void assertShown(String title, String text, String channel, Class<?> opens) {
        Notification notification = shown(title);
        assertNotNull("no notification " + title, notification);
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Channel ids end with "channel" followed by the name, e.g. "chat" must give an id ending
        // in "channelchat".
        assertTrue(notification.getChannelId(), notification.getChannelId().endsWith("channel" + channel));
        // The tap's pending intent holds a stack of intents, and the last one is the screen that
        // opens on top.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(opens.getName(), stack[stack.length - 1].getComponent().getClassName());
    }
}
