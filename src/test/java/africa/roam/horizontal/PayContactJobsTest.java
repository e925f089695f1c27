package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.config.horizontal.RemoteConfig;
import africa.roam.horizontal.ui.activities.BuyActivity;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.views.NavigationView;
import africa.roam.horizontal.ui.activities.MainActivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pay and contact jobs (J24-J27), each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayContactJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /** From My account: the balance and the bundles; a bundle bought through the payment page, paid at the second try. */
    @Test
    public void j24_buyCreditBundle() {
        BaseRemoteConfig.setRemoteValue(RemoteConfig.KEY_SHOW_PURCHASE_CREDITS, true);
        MainActivity home = app.logInSeller();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_my_account));
        MyAccountActivity account = app.next(home, MyAccountActivity.class);
        app.click(account, "Buy credits");
        CreditBundleActivity bundles = app.next(account, CreditBundleActivity.class);
        View screen = bundles.getWindow().getDecorView();
        app.waitFor("the balance and the bundles", () -> AppRule.findText(screen, "5000") != null
                && AppRule.findText(screen, "Top up 10000") != null && AppRule.findText(screen, "Top up 25000") != null);
        app.click(bundles, "Buy");
        assertTrue(shown("Please choose a bundle"));

        app.click(bundles, "Top up 25000");
        app.click(bundles, "Buy");
        BuyActivity buy = app.next(bundles, BuyActivity.class);
        WebView web = buy.findViewById(R.id.web_view);
        app.waitFor("the payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(app.server().getRequests().toString().contains("\"path\":\"v2/credits/checkout\",\"locale\":\"en\",\"query\":{},\"fields\":{\"amount\":[\"2\"]}"));
        String page = shadowOf(web).getLastLoadedUrl();
        long order = Long.parseLong(page.substring(page.lastIndexOf('/') + 1));
        // the page's link back to the app, which the web view hands its client
        String back = app.server().getBaseUrl() + "/callback/checkout-success/cellulant?order_id=" + order;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        app.waitFor("the unpaid answer", () -> shown("The payment has not been received."));
        assertFalse(buy.isFinishing());

        app.server().markOrderPaid(order);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        app.waitFor("the paid answer", buy::isFinishing);
        shadowOf(bundles).receiveResult(shadowOf(bundles).getNextStartedActivityForResult().intent, shadowOf(buy).getResultCode(), null);
        assertTrue(shown("Your credits were added"));
        app.waitFor("the new balance", () -> AppRule.findText(screen, "32500") != null);
        assertEquals(32500, HorizontalApplication.component().userBroker().getUser().getCredits());
    }

    /** From the drawer's footer: the company's details, then a message (refused while it is empty). */
    @Test
    public void j27_contactUs() {
        MainActivity home = app.startHome();
        home.findViewById(R.id.text_contact_us).performClick();
        ContactUsActivity contact = app.next(home, ContactUsActivity.class);
        View screen = contact.getWindow().getDecorView();
        assertNotNull(AppRule.findText(screen, "Monday - Friday / 8:00 - 17:30"));

        View form = contact.findViewById(R.id.form_contact_us);
        List<EditText> inputs = inputs(form);
        inputs.get(0).setText("Juma Buyer");
        inputs.get(1).setText("juma@example.com");
        chooseCountry(form, "Tanzania (+255)");
        inputs.get(3).setText("0713000002");
        app.click(contact, "Send");
        assertNotNull(AppRule.findText(form, "This field is required"));

        inputs.get(4).setText("How do I pay for credits?");
        app.click(contact, "Send");
        app.waitFor("the message at the server", () -> shown("Thank you, your message was sent."));
        JsonObject message = app.server().getContactMessages().get(0);
        assertEquals(1, app.server().getContactMessages().size());
        assertEquals("How do I pay for credits?", message.get("message").getAsString());
        assertEquals("juma@example.com", message.get("user_email").getAsString());
        assertEquals("TZ", message.get("mobile_number_country").getAsString());
    }

    /** Whether the latest dialog shows text. */
    private static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppRule.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Opens the mobile number's country list under form and picks the row that shows country. */
    private static void chooseCountry(View form, String country) {
        form.findViewById(R.id.layout_select_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        inputs(dialog).get(0).setText(country.substring(0, country.indexOf(' ')));
        shadowOf(Looper.getMainLooper()).idle();
        View row = AppRule.findText(dialog, country);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text inputs under root, in the order they show. */
    private static List<EditText> inputs(View root) {
        List<EditText> found = new ArrayList<>();
        if (root instanceof EditText) {
            found.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(inputs(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
