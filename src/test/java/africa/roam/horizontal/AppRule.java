package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.ApiHelper;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.ui.activities.IntroActivity;
import africa.roam.horizontal.ui.activities.LoginActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.SplashActivity;
import africa.roam.horizontal.utils.CacheListings;
import africa.roam.stubserver.ApiServer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;

/**
 * The app against the in-process stand-in API server, for tests that run a job from the app's
 * start: the server runs for one test, the app reads its URL from the base_api_url preference.
 * Ion answers on its own thread and hands the result to the main looper, so waitFor idles it.
 */
public class AppRule extends ExternalResource {

    /** The seller the stand-in server seeds (verified, with listings and a business). */
    public static final String SELLER_MOBILE = "+255712000001";
    public static final String SELLER_PASSWORD = "seller-pass";
    /** The buyer it seeds (no listings, no credits). */
    public static final String BUYER_MOBILE = "+255712000002";
    public static final String BUYER_PASSWORD = "buyer-pass";

    private ApiServer server;
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        // each test's app makes its own WorkManager (its database, its watch on the network)
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field workManager = WorkManagerImpl.class.getDeclaredField(name);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
        server = ApiServer.start(0);
        // into the preferences file SharedPrefsRepository opens
        Field preferences = SharedPrefsRepository.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        ((SharedPreferences) preferences.get(new SharedPrefsRepository(RuntimeEnvironment.getApplication())))
                .edit().putString(SharedPrefsRepository.API_BASE_URL, server.getBaseUrl()).commit();
        // The URL is read once by the first ApiHelper.getInstance, and CacheListings keeps the home
        // rows and the app of the test that made it: the instances of an earlier test go.
        for (Class<?> type : new Class<?>[] {ApiHelper.class, CacheListings.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // so do the analytics extras (language, user id...) the earlier app set
        Field extras = AnalyticsBuilder.class.getDeclaredField("extras");
        extras.setAccessible(true);
        extras.set(null, null);
    }

    @Override
    protected void after() {
        // unregisters the app's event handlers, so they don't answer the next test's events
        RuntimeEnvironment.getApplication().onTerminate();
        server.stop();
        BaseRemoteConfig.clearRemoteValues();
        // the screens of this test stay subscribed to the default bus: the next test gets a new one
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public ApiServer server() {
        return server;
    }

    /**
     * Posts json to the server from outside the app (another device, the web) as the user
     * "mobile:password", or nobody when null; it must succeed. Returns its data.
     */
    public JsonObject send(String path, String user, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + path).openConnection();
        connection.setDoOutput(true);
        if (user != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path + " refused", 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The requests the server got with this method and path, in order. */
    public List<JsonObject> received(String method, String path) {
        return server.getRequests().stream().filter(request -> method.equals(request.get("method").getAsString())
                && path.equals(request.get("path").getAsString())).collect(Collectors.toList());
    }

    /** Brings the device online as WorkManager checks it (connected, validated): the work it holds for a network runs. */
    public void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    /** Starts the launcher (SplashActivity), skips the intro if shown, and returns the home screen. */
    public MainActivity startHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent intent = shadowOf(splash).peekNextStartedActivity();
        if (intent != null && IntroActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity intro = next(splash, IntroActivity.class);
            click(intro, "SKIP");
            return next(intro, MainActivity.class);
        }
        return next(splash, MainActivity.class);
    }

    /** Opens the login from the drawer of a fresh home screen, logs the seller in, returns the home it opens. */
    public MainActivity logInSeller() {
        return logInFromDrawer(SELLER_MOBILE, SELLER_PASSWORD);
    }

    /** The same for the seeded buyer. */
    public MainActivity logInBuyer() {
        return logInFromDrawer(BUYER_MOBILE, BUYER_PASSWORD);
    }

    private MainActivity logInFromDrawer(String mobile, String password) {
        MainActivity home = startHome();
        home.findViewById(R.id.nav_view).findViewById(R.id.layout_logged_out).performClick();
        return next(logIn(home, mobile, password), MainActivity.class);
    }

    /**
     * Goes through the login screen that from started (LoginMethodActivity): the mobile number, then
     * the password; returns the password screen once the login is stored and it started the next one.
     */
    public LoginActivity logIn(Activity from, String mobile, String password) {
        Activity method = next(from, LoginMethodActivity.class);
        type(method, R.id.input_mobile_number, mobile);
        method.findViewById(R.id.button_continue).performClick();
        // an intent started earlier (e.g. home under a drawer screen) may still wait: this one is the login's
        waitFor("the password screen", () -> shadowOf(method).peekNextStartedActivity() != null && LoginActivity.class
                .getName().equals(shadowOf(method).peekNextStartedActivity().getComponent().getClassName()));
        LoginActivity login = next(method, LoginActivity.class);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.button_login).performClick();
        // the answer stores the user and starts the next screen at once
        waitFor("the login", () -> HorizontalApplication.component().userBroker().isLoggedIn());
        return login;
    }

    /** Types text into the text field (a TextInputLayout) of this id. */
    public static void type(Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    /** Builds and shows the next activity that was started (by from or another), which must be a type. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Picks an item of from's drawer and returns the screen it opened. Home, started beneath that
     * screen, is taken off the started list (newest first), so it isn't mistaken for a later screen.
     */
    public <T extends Activity> T openFromDrawer(Activity from, int item, Class<T> type) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        T screen = next(from, type);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        return screen;
    }

    /** Takes a screen built by next() through pause to resume, as when the user comes back to it. */
    public void comeBack(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result to the screen that started it for one, as the system does. */
    public static void back(Activity from, Activity child) {
        assertTrue(child.getLocalClassName() + " has not finished", child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (the server's answers come in meanwhile), 10 s at most. */
    public void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; the server got " + server.getRequests());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or its clickable holder (a row), and runs what that posts. */
    public void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The same under root, e.g. a dialog's window. */
    public static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog on top (an AlertDialog) and runs what that posts. */
    public static void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns that file. */
    public File screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
