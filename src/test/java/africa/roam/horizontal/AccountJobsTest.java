/*
 * Drives the app's account flows end to end under Robolectric. Each test starts from the launcher
 * through AppRule, walks the screens by filling TextInputLayouts and pressing buttons, and then
 * checks two things: what the in-process API server received, and what the app stored in its user
 * broker, preferences and files. The helpers here click views, read field errors, find fields and
 * dialog text, and read the stored user once per check. AppRule's waitFor idles the main looper
 * until a condition holds, so server answers delivered there are applied before any assertion.
 * Each started screen must be taken with app.next before the following one, because next consumes
 * the newest started intent and asserts its class.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.user.FacebookLoginStarted;
import africa.roam.horizontal.jobqueue.user.GoogleLoginStarted;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.repositories.horizontal.FileRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.ui.activities.EditProfileActivity;
import africa.roam.horizontal.ui.activities.ForgotPasswordActivity;
import africa.roam.horizontal.ui.activities.LoginActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.RegisterActivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A fresh rule per test starts a new server on a free port, resets the app's static instances
     * and the event bus, and shuts them down afterwards.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Idling after the click runs everything the click posted (validation, error text, request
     * start) before the caller asserts; without it, a check could still see the screen unchanged.
     */
    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a String so assertEquals can compare it with a literal; gives null when the layout
     * shows no error.
     */
    private static String error(Activity activity, int inputId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(inputId)).getError();
        return error == null ? null : error.toString();
    }

    /** The TextViews (labels, fields) shown under root, in order. */
    private static List<TextView> texts(View root) {
        // Depth-first in child order, so the list follows the layout's order. A hidden group hides
        // its whole subtree, and a TextView is treated as a leaf, so EditTexts are collected here
        // too.
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** The index-th field (EditText) shown under root, a form. */
    private static EditText field(View root, int index) {
        // Only shown EditTexts count, so index 0 is the first visible field of the form; an index
        // past their count throws IndexOutOfBoundsException.
        return texts(root).stream().filter(view -> view instanceof EditText).map(view -> (EditText) view)
                .collect(Collectors.toList()).get(index);
    }

    /** Whether the dialog on top shows a text holding this one. */
    private static boolean dialogShows(String text) {
        // Only the newest dialog is searched, so an older one still showing beneath it is not
        // found; gives false when there is none or it was dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).stream()
                .anyMatch(view -> view.getText().toString().contains(text));
    }

    private static UserBroker users() {
        return HorizontalApplication.component().userBroker();
    }

    /** Whether the stored user, read once (a job may be rewriting it), is there and holds what. */
    private static boolean userHas(Predicate<User> what) {
        // getUser is read once and that same object is tested, so the null check and the predicate
        // cannot see two different stored users.
        User user = users().getUser();
        return user != null && what.test(user);
    }

    private static SharedPrefsRepository prefs() {
        // A new repository over the test application on each call, reading the same preferences
        // file the app writes.
        return new SharedPrefsRepository(RuntimeEnvironment.getApplication());
    }

    private LoginMethodActivity openLogin() {
        MainActivity home = app.startHome();
        // Tapping the drawer's logged-out header is what starts the login-method screen, which
        // app.next then builds and asserts.
        home.findViewById(R.id.nav_view).findViewById(R.id.layout_logged_out).performClick();
        return app.next(home, LoginMethodActivity.class);
    }

    private <T extends Activity> T enterMobile(LoginMethodActivity method, String mobile, Class<T> next) {
        AppRule.type(method, R.id.input_mobile_number, mobile);
        press(method, R.id.button_continue);
        // The next screen appears only after an asynchronous step, so this idles until an intent
        // is started. Callers pass LoginActivity for the seeded number and RegisterActivity for a
        // new one.
        app.waitFor("the next screen", () -> shadowOf(method).peekNextStartedActivity() != null);
        return app.next(method, next);
    }

    @Test
    public void logInWithMobileAndPassword() throws IOException {
        // the seller's requests from another device, whose results the login then loads
        String seller = AppRule.SELLER_MOBILE + ":" + AppRule.SELLER_PASSWORD;
        // These posts go straight to the server as the seller, not through the app, so the two
        // favourites and the saved search the login shows can only come from the server.
        app.send("v2/favourites", seller, "{\"listing_id\": 1}");
        app.send("v2/favourites", seller, "{\"listing_id\": 2}");
        app.send("v2/saved-searches", seller, "{\"q\": \"toyota\"}");
        LoginActivity login = enterMobile(openLogin(), "0712000001", LoginActivity.class);

        // A 5-character password fails the at-least-6 check on the device: the error shows and no
        // GET v2/me reaches the server.
        AppRule.type(login, R.id.input_password, "short");
        press(login, R.id.button_login);
        assertEquals("The password needs at least 6 characters", error(login, R.id.input_password));
        assertTrue(app.received("GET", "v2/me").isEmpty());

        AppRule.type(login, R.id.input_password, AppRule.SELLER_PASSWORD);
        press(login, R.id.button_login);
        FileRepository files = new FileRepository(RuntimeEnvironment.getApplication());
        // The login triggers several requests that finish in any order, so a single condition
        // waits for all of them: credits of 5000, both favourites, the alerts and businesses
        // files, the chat-threads request and a stored device.
        app.waitFor("the user, its data and the device", () -> userHas(u -> u.getCredits() == 5000) && prefs().getAllFavouriteIds().size() == 2
                && files.getAlerts() != null && files.getMyBusinesses() != null
                && !app.received("GET", "v2/chat/threads").isEmpty() && prefs().getLoggedInDevice() != null);
        assertEquals("Asha Seller", users().getUser().getName());
        assertEquals(Arrays.asList(1L, 2L), prefs().getAllFavouriteIds());
        assertEquals("toyota", files.getAlerts().get(0).getFilters().get("q"));
        assertEquals("Mama Asha Restaurant", files.getMyBusinesses().get(0).getTitle());
        // The device the app keeps is the one it registered: the token in the POST body equals the
        // stored device's token.
        JsonObject device = app.received("POST", "v2/user/devices").get(0).getAsJsonObject("json");
        assertEquals(device.get("token").getAsString(), prefs().getLoggedInDevice().toHashMap().get("token"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        app.next(login, MainActivity.class);
    }

    /** Registers a new number from the drawer's login with this name and password; returns the screen. */
    private RegisterActivity register(String mobile, String name, String password) {
        // Both password boxes get the same value so validation passes. The method then waits until
        // the register screen starts its next one, which the caller takes with app.next.
        RegisterActivity register = enterMobile(openLogin(), mobile, RegisterActivity.class);
        AppRule.type(register, R.id.input_name, name);
        AppRule.type(register, R.id.input_email, "neema@example.com");
        AppRule.type(register, R.id.input_password, password);
        AppRule.type(register, R.id.input_password_confirm, password);
        press(register, R.id.button_register);
        app.waitFor("the new account", () -> shadowOf(register).peekNextStartedActivity() != null);
        return register;
    }

    @Test
    public void registerAnAccount() {
        RegisterActivity register = enterMobile(openLogin(), "0754000002", RegisterActivity.class);
        // A blank name and mismatched passwords produce both errors on one press, and no POST
        // v2/users is made.
        AppRule.type(register, R.id.input_password, "secret1");
        AppRule.type(register, R.id.input_password_confirm, "secret2");
        press(register, R.id.button_register);
        assertEquals("This field is required", error(register, R.id.input_name));
        assertEquals("The passwords don't match", error(register, R.id.input_password_confirm));
        assertTrue(app.received("POST", "v2/users").isEmpty());

        AppRule.type(register, R.id.input_name, "Neema Buyer");
        AppRule.type(register, R.id.input_email, "neema@example.com");
        AppRule.type(register, R.id.input_password_confirm, "secret1");
        press(register, R.id.button_register);
        app.waitFor("the new account", () -> shadowOf(register).peekNextStartedActivity() != null);

        // The typed 0754000002 goes out as +255754000002 with country TZ. The stored user starts
        // unverified, which is why the verification screen follows.
        JsonObject sent = app.received("POST", "v2/users").get(0).getAsJsonObject("json");
        assertEquals("+255754000002", sent.get("mobile_number").getAsString());
        assertEquals("TZ", sent.get("mobile_number_country").getAsString());
        User user = users().getUser();
        assertEquals("Neema Buyer", user.getName());
        assertEquals("neema@example.com", user.getEmail());
        assertFalse(user.isMobileVerified());
        app.next(register, MobileVerificationActivity.class);
    }

    @Test
    public void verifyTheMobileNumberWithACode() {
        RegisterActivity register = register("0754000003", "Juma", "secret1");
        MobileVerificationActivity verify = app.next(register, MobileVerificationActivity.class);
        // The server records each code it issues per number. The test reads the code from there so
        // it can type the right one later.
        app.waitFor("the code sent", () -> app.server().getCode("+255754000003") != null);

        // The order matters. An empty code fails on the device first. Then "000000" goes to the
        // server, whose refusal shows in a dialog, and the user stays unverified.
        press(verify, R.id.button_verify);
        assertEquals("This field is required", error(verify, R.id.input_code));
        AppRule.type(verify, R.id.input_code, "000000");
        press(verify, R.id.button_verify);
        app.waitFor("the refusal", () -> dialogShows("The verification code is wrong."));
        assertFalse(users().getUser().isMobileVerified());

        AppRule.type(verify, R.id.input_code, app.server().getCode("+255754000003"));
        press(verify, R.id.button_verify);
        app.waitFor("the number verified", () -> userHas(User::isMobileVerified));
        // The screen sets RESULT_OK and the positive press finishes it. The result is then handed
        // back by hand to the register screen, which goes on to home.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        AppRule.pressPositive();
        assertTrue(verify.isFinishing());
        shadowOf(register).receiveResult(verify.getIntent(), Activity.RESULT_OK, null);
        app.next(register, MainActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        LoginActivity login = enterMobile(openLogin(), "0712000001", LoginActivity.class);
        press(login, R.id.text_forgot_password);
        // The reset screen is started only after an asynchronous step, so the wait is for a
        // started intent.
        app.waitFor("the reset code", () -> shadowOf(login).peekNextStartedActivity() != null);
        ForgotPasswordActivity reset = app.next(login, ForgotPasswordActivity.class);

        ((EditText) reset.findViewById(R.id.edit_text_confirmation_code)).setText("000000");
        ((EditText) reset.findViewById(R.id.edit_text_password)).setText("new-secret");
        press(reset, R.id.button_update_password);
        app.waitFor("the refusal", () -> dialogShows("The verification code is wrong."));
        ((EditText) reset.findViewById(R.id.edit_text_confirmation_code)).setText(app.server().getCode(AppRule.SELLER_MOBILE));
        press(reset, R.id.button_update_password);
        app.waitFor("the new password", () -> dialogShows("Your password was updated."));

        // Accepting the success dialog logs in with the new password. The stored Basic auth equals
        // what UserBroker builds from the seller's number and "new-secret".
        AppRule.pressPositive();
        app.waitFor("the login with it", () -> users().isLoggedIn());
        assertEquals(users().getBasicAuth(AppRule.SELLER_MOBILE, "new-secret"), users().getUser().getBasicAuth());
        app.next(reset, MainActivity.class);
    }

    @Test
    public void editProfileEmailPhoneAndPassword() {
        MainActivity home = app.logInSeller();
        MyAccountActivity account = app.openFromDrawer(home, R.id.nav_my_account, MyAccountActivity.class);
        // The credits arrive after the screen opens, so the wait is for the text "5000" to show.
        app.waitFor("the credits", () -> AppRule.findText(account.getWindow().getDecorView(), "5000") != null);
        assertNotNull(AppRule.findText(account.getWindow().getDecorView(), "Asha Seller"));
        press(account, R.id.text_edit_profile);
        EditProfileActivity edit = app.next(account, EditProfileActivity.class);

        field(edit.findViewById(R.id.form_profile), 0).setText("Asha Mwinyi");
        press(edit, R.id.button_save_profile);
        app.waitFor("the new name", () -> userHas(u -> "Asha Mwinyi".equals(u.getName())));
        // The first PUT v2/me body carries location_id "2", even though only the name field was
        // edited.
        assertEquals("2", app.received("PUT", "v2/me").get(0).getAsJsonObject("json").get("location_id").getAsString());

        field(edit.findViewById(R.id.form_email), 0).setText("asha.m@example.com");
        press(edit, R.id.button_save_email);
        app.waitFor("the new email", () -> userHas(u -> "asha.m@example.com".equals(u.getEmail())));

        field(edit.findViewById(R.id.form_password), 0).setText("short");
        press(edit, R.id.button_save_password);
        assertNotNull(AppRule.findText(edit.findViewById(R.id.form_password), "The password needs at least 6 characters"));
        // Still two PUTs (name and email), because the short password is refused in the form
        // before any request.
        assertEquals(2, app.received("PUT", "v2/me").size());
        field(edit.findViewById(R.id.form_password), 0).setText("better-pass");
        press(edit, R.id.button_save_password);
        String login = users().getBasicAuth(AppRule.SELLER_MOBILE, "better-pass");
        app.waitFor("the new password", () -> userHas(u -> login.equals(u.getBasicAuth())));

        // Index 1 is the second shown EditText of the phone form. The saved number comes back as
        // +255754000009.
        field(edit.findViewById(R.id.form_phone), 1).setText("0754000009");
        press(edit, R.id.button_save_phone);
        app.waitFor("the new number", () -> userHas(u -> "+255754000009".equals(u.getMobileNumber())));
        // the new number is the login now, with the new password, and is verified next
        assertEquals(users().getBasicAuth("+255754000009", "better-pass"), users().getUser().getBasicAuth());
        app.next(edit, MobileVerificationActivity.class);
        app.waitFor("a code for the new number", () -> app.server().getCode("+255754000009") != null);
    }

    @Test
    public void socialLoginThroughTheFacebookAndGoogleJobs() {
        app.startHome();
        // No screen supplies a Facebook or Google token: the jobs start from their events, as the
        // EventHandler takes them; the server accepts any token as its provider's user.
        EventBus.getDefault().post(new FacebookLoginStarted("fb-token-1"));
        // userHas(u -> true) only asks that some user is stored. The device check waits for the
        // registration that follows the login.
        app.waitFor("the Facebook user and its device", () -> userHas(u -> true) && prefs().getLoggedInDevice() != null);
        User user = users().getUser();
        assertEquals("fb-token-1", user.getFacebookToken());
        assertEquals("facebook user", user.getName());
        assertNotNull("no custom token", user.getFirebaseCustomToken());

        // the stored user rewritten on a job's thread: a read meanwhile finds the user still logged in
        FileRepository files = new FileRepository(RuntimeEnvironment.getApplication());
        // 200 back-to-back saves of the same user. The loop below checks isLoggedIn for as long as
        // the writer thread is alive, so any read that finds no user fails the test.
        Thread rewrite = new Thread(() -> IntStream.range(0, 200).forEach(i -> files.saveUser(user)));
        rewrite.start();
        while (rewrite.isAlive()) {
            assertTrue("logged out while the user was rewritten", users().isLoggedIn());
        }

        EventBus.getDefault().post(new GoogleLoginStarted("g-token-2"));
        app.waitFor("the Google user", () -> userHas(u -> "g-token-2".equals(u.getGoogleToken())));
        assertEquals("google user", users().getUser().getName());
        // Two GET v2/me requests in total, one for each social login.
        assertEquals(2, app.received("GET", "v2/me").size());
    }

    @Test
    public void logOutFromTheDrawer() {
        MainActivity home = app.logInSeller();
        FileRepository files = new FileRepository(RuntimeEnvironment.getApplication());
        app.waitFor("the device and the businesses", () -> prefs().getLoggedInDevice() != null
                && files.getMyBusinesses() != null && !files.getMyBusinesses().isEmpty());
        // The id is read before logout because logout clears the stored device; the expected
        // DELETE path is built from it.
        long deviceId = prefs().getLoggedInDevice().id;

        home.findViewById(R.id.nav_view).findViewById(R.id.text_logout).performClick();
        app.waitFor("the device deregistered", () -> prefs().getLoggedInDevice() == null);

        // Exactly one DELETE is sent for that device. Logout also drops the stored user, empties
        // the businesses file and shows a dialog.
        assertEquals(1, app.received("DELETE", "v2/user/devices/" + deviceId).size());
        assertFalse(users().isLoggedIn());
        assertTrue(files.getMyBusinesses().isEmpty());
        assertTrue(dialogShows("You are logged out."));
    }
}
