/*
 * Drives the app's shell under Robolectric, from the launcher or a site link through to the drawer
 * and the settings screens. Each test starts screens either with launch(), which builds
 * SplashActivity with a given intent, or through the AppRule helpers, and then follows the
 * activities each screen starts. Stored choices such as language and data mode are read back from
 * the SettingsRepository in HorizontalApplication's component. The private helpers feed pushes to
 * the messaging service, open the drawer and search view trees depth-first with find.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.config.horizontal.RemoteConfig;
import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.objects.Language;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.DataModeActivity;
import africa.roam.horizontal.ui.activities.IntroActivity;
import africa.roam.horizontal.ui.activities.LanguageSelectActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.SettingsActivity;
import africa.roam.horizontal.ui.activities.SplashActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonPrimitive;
import com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, the drawer and the settings, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * As a JUnit rule this field is applied around every test in the class. The tests reach
     * clicks, screen changes, waits and the server's recorded requests only through it.
     */
    @Rule
    public AppRule app = new AppRule();

    /** After the first run each start opens home, a site link (the manifest routes it here) its screen above. */
    @Test
    public void appStart() {
        // Home is started first so that the two starts below are not the first run. On a first run
        // the splash shows the intro instead (see introThreeSlidesThenHome).
        app.startHome();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/auth"));
        // This checks the manifest, not the code: the package manager must resolve the auth link
        // to SplashActivity, so the launch below matches what the system does with that link.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity linked = launch(link);
        app.next(linked, LoginMethodActivity.class);
        // Started screens are taken newest first. After next() has taken LoginMethodActivity, the
        // one left beneath it must be MainActivity, so back from the login screen lands on home.
        skipHome(linked);

        // A path with no screen of its own must fall back to home alone, and nothing may be
        // started after it.
        Activity unknown = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/nowhere")));
        app.next(unknown, MainActivity.class);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        // Three opens are expected, one per start in this test: the one made by startHome and the
        // two launches.
        assertEquals(3, settings().getAppOpenCount());
    }

    /** First run: three slides, Next to the last, Done opens home; the next start skips the intro. */
    @Test
    public void introThreeSlidesThenHome() {
        // No startHome runs before this launch, so this start counts as the first run and the
        // splash must open the intro.
        Activity splash = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        IntroActivity intro = app.next(splash, IntroActivity.class);
        ViewPager pager = (ViewPager) find(intro.getWindow().getDecorView(), v -> v instanceof ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"Welcome", "Messages", "Post for free"};
        for (int i = 0; i < titles.length; i++) {
            // The slide is read at the pager's current item, so each title check also proves that
            // the previous Next click moved the pager on. The first TextView under the slide is
            // taken as its title.
            View slide = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            assertEquals(titles[i], ((TextView) find(slide, v -> v instanceof TextView)).getText());
            if (i < titles.length - 1) {
                // find returns the first ImageButton in depth-first order, and the test relies on
                // that being the Next arrow. Clicks happen only for i = 0 and 1, which takes the
                // pager from slide one to slide three.
                find(intro.getWindow().getDecorView(), v -> v instanceof ImageButton).performClick();
            }
        }
        // On the last slide the button reads GET STARTED. Clicking it must open home and finish
        // the intro, so that back does not return to the intro.
        app.click(intro, "GET STARTED");
        app.next(intro, MainActivity.class);
        assertTrue(intro.isFinishing());

        // A bare ACTION_MAIN intent, with no launcher category, must now go straight to home
        // without the intro.
        app.next(launch(new Intent(Intent.ACTION_MAIN)), MainActivity.class);
    }

    /** Logged out, login items hide and Post an ad asks for login; logged in, name and counters show. */
    @Test
    public void drawer() {
        // A live version of Long.MAX_VALUE is newer than any installed one. That is why the drawer
        // shows the update prompt clicked near the end of this test.
        BaseRemoteConfig.setRemoteValue(RemoteConfig.KEY_CURRENT_LIVE_VERSION, Long.MAX_VALUE);
        MainActivity home = app.startHome();
        Menu menu = drawer(home).getMenu();
        for (int item : new int[]{R.id.nav_messages, R.id.nav_my_ads, R.id.nav_my_account}) {
            assertFalse(menu.findItem(item).isVisible());
        }
        // This runs the menu item's action as a selection would. While logged out, Post an ad must
        // lead to LoginMethodActivity, with home started beneath it.
        menu.performIdentifierAction(R.id.nav_listing_create, 0);
        app.next(home, LoginMethodActivity.class);
        skipHome(home);

        // The steps below use the home screen returned after login, not the logged-out one.
        home = app.logInSeller();

        // A data push carries only string values. A views count of 12 must appear as "12 views",
        // and a messages count of 2 must appear as "New", on the drawer checked below.
        push("TYPE_USER_LISTING_VIEWS_UPDATE", "views", "12", "phone_views", "3");
        push("TYPE_USER_CHAT_MESSAGES_COUNT_UPDATE", "messages_count", "2");
        // The drawer is read on the settings screen, which opens after the pushes. So the name and
        // counters must reach the drawer of a screen that did not exist when the pushes came.
        SettingsActivity settings = app.openFromDrawer(home, R.id.nav_settings, SettingsActivity.class);
        View nav = openDrawer(settings);
        assertNotNull(AppRule.findText(nav, "Asha Seller"));
        assertNotNull(AppRule.findText(nav, "12 views"));
        assertNotNull(AppRule.findText(nav, "New"));
        assertTrue(drawer(settings).getMenu().findItem(R.id.nav_my_account).isVisible());
        app.click(settings, "A new version is available. Tap to update.");
        // The prompt comes from the live version set at the start, and on the upgrade screen it
        // opens, the update button must be shown.
        assertEquals(View.VISIBLE, app.next(settings, UpgradeActivity.class).findViewById(R.id.button_update).getVisibility());
        app.click(settings, "Contact us");
        app.next(settings, ContactUsActivity.class);
        // Messages opens from the drawer here because the user is logged in; while logged out, the
        // item was hidden.
        app.openFromDrawer(settings, R.id.nav_messages, MessagesActivity.class);
    }

    /** Settings shows the language, data mode and app version, and opens their screens and what's new. */
    @Test
    public void settingsScreen() {
        SettingsActivity settings = app.openFromDrawer(app.startHome(), R.id.nav_settings, SettingsActivity.class);
        View screen = settings.getWindow().getDecorView();
        // These are the values on a start with no choices made: English, the light data mode and
        // 1.0.85 as the app version.
        assertNotNull(AppRule.findText(screen, "English"));
        assertNotNull(AppRule.findText(screen, "Light: smaller images"));
        assertNotNull(AppRule.findText(screen, "1.0.85"));
        openSetting(settings, "Language", LanguageSelectActivity.class);
        openSetting(settings, "Data saver", DataModeActivity.class);
        openSetting(settings, "What's new", UpgradeActivity.class);
    }

    /** The chosen language is stored, shown in the settings and sent to the server as the locale. */
    @Test
    public void languageChoice() {
        MainActivity home = app.startHome();
        SettingsActivity settings = app.openFromDrawer(home, R.id.nav_settings, SettingsActivity.class);
        app.click(openSetting(settings, "Language", LanguageSelectActivity.class), "Kiswahili");
        // The choice is checked in the repository at once, before the test returns to settings.
        assertEquals(Language.SWAHILI, settings().getLanguage());

        // After the user comes back, the settings screen must show the newly chosen language.
        app.comeBack(settings);
        assertNotNull(AppRule.findText(settings.getWindow().getDecorView(), "Kiswahili"));
        // Requests recorded before this point are skipped, so only a categories request sent after
        // the language change can end the wait.
        int before = app.server().getRequests().size();
        app.openFromDrawer(settings, R.id.nav_home, MainActivity.class);
        // Each recorded request is a JSON object, and its locale must equal the JSON string "sw".
        app.waitFor("the categories again, asked in Swahili", () -> app.server().getRequests().stream().skip(before)
                .anyMatch(r -> r.get("path").getAsString().equals("v2/categories")
                        && new JsonPrimitive("sw").equals(r.get("locale"))));
    }

    /** The chosen mode is stored and the listing list shown before redraws its rows in it. */
    @Test
    public void dataSaverMode() {
        MainActivity home = app.startHome();
        // The categories reach the landing from the server only after a while, so the test waits
        // before clicking Vehicles.
        app.waitFor("the landing's categories", () -> AppRule.findText(home.getWindow().getDecorView(), "Vehicles") != null);
        app.click(home, "Vehicles");
        // Row type 2 is expected under the default light mode. Before the switch one such row is
        // enough; after it, every row shown must be type 1.
        app.waitFor("light rows", () -> rowTypes(home).contains(2));

        SettingsActivity settings = app.openFromDrawer(home, R.id.nav_settings, SettingsActivity.class);
        app.click(openSetting(settings, "Data saver", DataModeActivity.class), "Normal: all images");
        assertEquals(DataSaverModes.NORMAL, settings().getDataSaverMode());

        // home is the same activity as before, so the rows must be redrawn in the list already on
        // screen.
        app.comeBack(home);
        app.waitFor("normal rows", () -> rowTypes(home).equals(Set.of(1)));
    }

    /** What's new lists the server's release notes; a tap opens a note; no update button while current. */
    @Test
    public void whatsNew() {
        SettingsActivity settings = app.openFromDrawer(app.startHome(), R.id.nav_settings, SettingsActivity.class);
        UpgradeActivity upgrade = openSetting(settings, "What's new", UpgradeActivity.class);
        View screen = upgrade.getWindow().getDecorView();
        app.waitFor("the server's release notes", () -> AppRule.findText(screen, "1.0.85") != null
                && AppRule.findText(screen, "1.0.84") != null);
        // The app's version, 1.0.85, is among the notes shown, so no update button may appear.
        assertEquals(View.GONE, upgrade.findViewById(R.id.button_update).getVisibility());
        View row = AppRule.findText(screen, "1.0.85");
        // This climbs from the version text to the row that is the RecyclerView's direct child,
        // because that row is the view that takes the tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The note stays hidden until its row is tapped.
        assertEquals(View.GONE, row.findViewById(R.id.text_note).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_note).getVisibility());
    }

    /**
     * setup() takes the activity through create, start and resume to visible, so its first
     * navigation has already been requested when this returns.
     */
    private Activity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Home, started beneath the chosen screen (the started screens are taken newest first). */
    private static void skipHome(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call uses up one started
        // screen. If none is left it returns null, and this line then fails with a
        // NullPointerException.
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This clicks a settings row by its label and returns the screen that row opened, so the
     * caller can act on it.
     */
    private <T extends Activity> T openSetting(SettingsActivity settings, String label, Class<T> type) {
        app.click(settings, label);
        return app.next(settings, type);
    }

    /** Opens the screen's drawer as the user does (here at once) and lets it draw. */
    private static NavigationView openDrawer(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Idling the main looper runs what is queued on it, so the drawer's header and menu are
        // ready to read.
        shadowOf(Looper.getMainLooper()).idle();
        return drawer(activity);
    }

    private static NavigationView drawer(Activity activity) {
        // This gives null on a screen without the nav view, and callers then fail when they use
        // the result.
        return activity.findViewById(R.id.nav_view);
    }

    /** Delivers a data push to the messaging service as its host does. */
    private static void push(String type, String... keysAndValues) {
        Bundle data = new Bundle();
        data.putString("type", type);
        // Arguments alternate key and value. With an odd count, reading i + 1 throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each push sets up a new service instance, so the counters checked later must be kept
        // outside the service.
        Robolectric.setupService(HorizontalMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static SettingsRepository settings() {
        // This reads the same repository the app uses, so stored choices are checked without going
        // through any screen.
        return HorizontalApplication.component().settingsRepository();
    }

    /** The row types of the listing rows shown. */
    private static Set<Integer> rowTypes(Activity activity) {
        Set<Integer> types = new HashSet<>();
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ListingAdapter);
        // While no listing list is on screen this returns an empty set, so a waitFor keeps polling
        // instead of failing. Only rows laid out as children are counted.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            types.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        return types;
    }

    /** The first view under root that matches. */
    private static View find(View root, Predicate<View> matches) {
        // The search is pre-order: the root is tested before its children, and children are
        // visited in index order. It returns null when nothing matches.
        if (matches.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
