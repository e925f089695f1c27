/*
 * Drives credit purchases, order history, contacting a seller, applying for jobs and the
 * contact-us form under Robolectric, each through the app's own screens. Orders and job ads are
 * first put on the server with app.send under the seller's credentials, and remote config values
 * are set before My account is opened. Screens opened for a result get it back by hand through
 * receiveResult. Outcomes are read from dialogs through shown, from the server's recorded requests
 * through request, or from form fields that inputs collects in layout order. contactOption and
 * openJob find the contact buttons and job pages that several tests use.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.config.horizontal.RemoteConfig;
import africa.roam.horizontal.ui.activities.BuyActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.ContactFormActivity;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.OrdersListActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonObject;
import com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pay and contact jobs, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayContactJobsTest {

    /**
     * A fresh AppRule per test method, through which every test logs in, starts screens and reads
     * the server's requests.
     */
    @Rule
    public AppRule app = new AppRule();

    /** From My account: the balance and the bundles; a bundle bought through the payment page, paid at the second try. */
    @Test
    public void buyCreditBundle() {
        // Set before My account is opened, since the Buy credits entry clicked next is on that
        // screen.
        BaseRemoteConfig.setRemoteValue(RemoteConfig.KEY_SHOW_PURCHASE_CREDITS, true);
        MyAccountActivity account = sellersAccount();
        app.click(account, "Buy credits");
        CreditBundleActivity bundles = app.next(account, CreditBundleActivity.class);
        View screen = bundles.getWindow().getDecorView();
        // 5000 is the starting balance. The final check expects 32500, so by the test's own
        // numbers this purchase adds 27500 credits.
        app.waitFor("the balance and the bundles", () -> AppRule.findText(screen, "5000") != null
                && AppRule.findText(screen, "Top up 10000") != null && AppRule.findText(screen, "Top up 25000") != null);
        app.click(bundles, "Buy");
        // Buy with no bundle chosen is refused with this dialog, and the test goes on from the
        // same screen.
        assertTrue(shown("Please choose a bundle"));

        app.click(bundles, "Top up 25000");
        app.click(bundles, "Buy");
        BuyActivity buy = app.next(bundles, BuyActivity.class);
        WebView web = buy.findViewById(R.id.web_view);
        // The payment page counts as loaded once the web view has a last loaded URL.
        app.waitFor("the payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The checkout request is matched as a substring of the serialized requests, so the keys
        // must appear in this order: path, locale, empty query, then the amount field sent for the
        // chosen bundle.
        assertTrue(app.server().getRequests().toString().contains("\"path\":\"v2/credits/checkout\",\"locale\":\"en\",\"query\":{},\"fields\":{\"amount\":[\"2\"]}"));
        String page = shadowOf(web).getLastLoadedUrl();
        // The order id is the URL's last path segment, so a page ending in "/7" gives order 7.
        long order = Long.parseLong(page.substring(page.lastIndexOf('/') + 1));
        // the page's link back to the app, which the web view hands its client
        String back = app.server().getBaseUrl() + "/callback/checkout-success/cellulant?order_id=" + order;
        // shouldOverrideUrlLoading is called on the web view's client directly, standing in for
        // the page's own redirect.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        app.waitFor("the unpaid answer", () -> shown("The payment has not been received."));
        // The unpaid answer keeps the payment screen open for another try.
        assertFalse(buy.isFinishing());

        // Once the order is marked paid, the same callback URL now finishes the payment screen.
        app.server().markOrderPaid(order);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        app.waitFor("the paid answer", buy::isFinishing);
        // Robolectric does not pass results between activities by itself, so the payment screen's
        // result code is handed to the bundles screen against the intent it started for a result.
        shadowOf(bundles).receiveResult(shadowOf(bundles).getNextStartedActivityForResult().intent, shadowOf(buy).getResultCode(), null);
        assertTrue(shown("Your credits were added"));
        app.waitFor("the new balance", () -> AppRule.findText(screen, "32500") != null);
        // The balance on screen and the user held by the app's user broker must agree.
        assertEquals(32500, HorizontalApplication.component().userBroker().getUser().getCredits());
    }

    /** From My account: the seller's orders (two made on the web, one paid), newest first. */
    @Test
    public void orderHistory() throws IOException {
        // Two web purchases, with the first marked paid. The list must show the later, pending one
        // first and the paid one second, which is what newest first means here.
        long small = buyCredits("1");
        buyCredits("3");
        app.server().markOrderPaid(small);
        BaseRemoteConfig.setRemoteValue(RemoteConfig.KEY_SHOW_MY_ORDERS, true);
        MyAccountActivity account = sellersAccount();
        app.click(account, "My orders");
        OrdersListActivity orders = app.next(account, OrdersListActivity.class);
        RecyclerView list = orders.findViewById(R.id.fragment_listings_recyclerview);
        // The wait ends once the recycler view has two rows laid out.
        app.waitFor("the two orders", () -> list.getChildCount() == 2);
        assertEquals("60000 credits Pending", row(list.getChildAt(0)));
        assertEquals("10000 credits Paid", row(list.getChildAt(1)));
    }

    /** Logs the seller in and opens My account from the drawer. */
    private MyAccountActivity sellersAccount() {
        return app.openFromDrawer(app.logInSeller(), R.id.nav_my_account, MyAccountActivity.class);
    }

    /** An order row's products and status, as shown. */
    private static String row(View row) {
        // Joins the value inside the products title with the status, so "10000 credits" and "Paid"
        // become "10000 credits Paid".
        return ((TextView) row.findViewById(R.id.title_products).findViewById(R.id.text_value)).getText() + " "
                + ((TextView) row.findViewById(R.id.text_status)).getText();
    }

    /** The seller's credit purchase made elsewhere (on the web): its order's id. */
    private long buyCredits(String amount) throws IOException {
        // Sent with the seller's user:password pair. The answer's order object carries the id that
        // markOrderPaid takes.
        return app.send("v2/credits/checkout", AppRule.SELLER_MOBILE + ":" + AppRule.SELLER_PASSWORD, "{\"amount\": " + amount + "}")
                .getAsJsonObject("order").get("id").getAsLong();
    }

    /** A buyer on a car's page: call, WhatsApp, chat and an enquiry (refused while its message is empty). */
    @Test
    public void contactASeller() {
        MainActivity home = app.logInBuyer();
        app.waitFor("the car", () -> AppRule.findText(home.getWindow().getDecorView(), "Toyota Corolla 2012") != null);
        app.click(home, "Toyota Corolla 2012");
        ListingDetailsActivity details = app.next(home, ListingDetailsActivity.class);
        // The contact menu is ready once its Chat button can be found by label.
        app.waitFor("the contact options", () -> contactOption(details, "Chat") != null);
        // the Chat button's icon (its top layer) stands apart from the button
        LayerDrawable chat = (LayerDrawable) contactOption(details, "Chat").getBackground();
        assertNotEquals(((FloatingActionButton) contactOption(details, "Chat")).getColorNormal(),
                ((GradientDrawable) chat.getDrawable(chat.getNumberOfLayers() - 1)).getColor().getDefaultColor());

        contactOption(details, "Call").performClick();
        // Call starts an intent whose data is the seller's number as a tel URI.
        assertEquals("tel:+255712000001", shadowOf(details).getNextStartedActivity().getDataString());
        contactOption(details, "WhatsApp").performClick();
        // The messaging option opens a web link carrying the number and a text parameter, and only
        // its prefix is checked.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("https://wa.me/+255712000001/?text="));
        contactOption(details, "Chat").performClick();
        // The chat screen gets the listing id as an extra. The default of 0 makes a missing extra
        // fail.
        assertEquals(1L, app.next(details, ChatDetailActivity.class).getIntent().getLongExtra("listing_id", 0));

        contactOption(details, "Contact").performClick();
        ContactFormActivity form = app.next(details, ContactFormActivity.class);
        List<EditText> inputs = inputs(form.findViewById(R.id.form_apply));
        // The form fills its first two inputs from the logged-in buyer's name and address.
        assertEquals("Juma Buyer juma@example.com", inputs.get(0).getText() + " " + inputs.get(1).getText());
        form.findViewById(R.id.fab).performClick();
        // Sending with the message empty shows the required-field error instead of finishing the
        // form.
        assertNotNull(AppRule.findText(form.findViewById(R.id.form_apply), "This field is required"));
        inputs.get(4).setText("Is the car still for sale?");
        form.findViewById(R.id.fab).performClick();
        app.waitFor("the enquiry sent", form::isFinishing);
        // Each recorded field's value is a JSON array, so a single value prints as a one-element
        // array.
        JsonObject enquiry = request("v2/listings/1/enquiries").getAsJsonObject("fields");
        assertEquals("[\"Is the car still for sale?\"]", enquiry.get("description").toString());
        assertEquals("[\"juma@example.com\"]", enquiry.get("user_email").toString());
        // The form's result is handed back by hand, after which the listing page shows its thanks.
        shadowOf(details).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        app.waitFor("the thanks", () -> AppRule.findText(details.getWindow().getDecorView(), "Your message was sent") != null);
    }

    /** The last request the server got to path. */
    private JsonObject request(String path) {
        // Every request is scanned and found is overwritten on each match, so the last one with
        // exactly this path wins. Unlike a prefix match, the whole path must be equal.
        JsonObject found = null;
        for (JsonObject request : app.server().getRequests()) {
            if (path.equals(request.get("path").getAsString())) {
                found = request;
            }
        }
        // Fails the test, naming the path, when no request matched.
        assertNotNull("the server got no " + path, found);
        return found;
    }

    /** Job adverts, applied for as each asks: an enquiry with a CV (refused without one), its website, its instructions. */
    @Test
    public void applyForJobs() throws IOException {
        String seller = AppRule.SELLER_MOBILE + ":" + AppRule.SELLER_PASSWORD;
        // Two job ads are posted before login: one with an application URL, one with instructions.
        // Each takes a different apply path below.
        app.send("v2/listings", seller, "{\"title\": \"Driver wanted\", \"category\": \"jobs\", \"application-url\": \"https://jobs.example.com/driver\"}");
        app.send("v2/listings", seller, "{\"title\": \"Waiter wanted\", \"category\": \"jobs\", \"instructions\": \"Come by with your CV.\"}");
        MainActivity home = app.logInBuyer();
        app.waitFor("the categories", () -> AppRule.findText(home.getWindow().getDecorView(), "Jobs") != null);
        app.click(home, "Jobs");

        // The cook ad asks for an enquiry with a CV attached.
        ListingDetailsActivity cook = openJob(home, "Cook wanted");
        cook.findViewById(R.id.activity_listing_details_button_apply).performClick();
        ContactFormActivity form = app.next(cook, ContactFormActivity.class);
        inputs(form.findViewById(R.id.form_apply)).get(4).setText("I cooked for ten years.");
        form.findViewById(R.id.fab).performClick();
        // Sending without a CV is refused with the allowed types listed one per line.
        assertTrue(shown("Please choose a CV of type:\n - doc\n - docx\n - jpeg\n - jpg\n - pdf\n - png\n - rtf\n - txt\n - zip"));
        app.click(form, "Attach a CV");
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cv.pdf");
        // The CV file holds a PDF header line followed by text, in UTF-8.
        Files.write(cv.toPath(), "%PDF-1.4 Juma's CV".getBytes(StandardCharsets.UTF_8));
        // The picker result carries the file's URI as its data and is delivered against the intent
        // that Attach a CV started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        app.waitFor("the CV attached", () -> AppRule.findText(form.getWindow().getDecorView(), "cv.pdf") != null);
        form.findViewById(R.id.fab).performClick();
        app.waitFor("the application sent", form::isFinishing);
        JsonObject application = request("v2/listings/5/enquiries");
        assertEquals("[\"I cooked for ten years.\"]", application.getAsJsonObject("fields").get("description").toString());
        // The request's files entry records the CV under cvs[0] with its file name.
        assertEquals("[\"cvs[0]=cv.pdf\"]", application.get("files").toString());

        ListingDetailsActivity driver = openJob(home, "Driver wanted");
        driver.findViewById(R.id.activity_listing_details_button_apply).performClick();
        // An ad with an application URL opens that URL through a view intent.
        assertEquals("https://jobs.example.com/driver", shadowOf(driver).getNextStartedActivity().getDataString());
        ListingDetailsActivity waiter = openJob(home, "Waiter wanted");
        waiter.findViewById(R.id.activity_listing_details_button_apply).performClick();
        // An ad with instructions shows them in a dialog instead.
        assertTrue(shown("Come by with your CV."));
    }

    /** The job advert with this title from the results home shows, once its apply button works. */
    private ListingDetailsActivity openJob(MainActivity home, String title) {
        app.waitFor(title, () -> AppRule.findText(home.getWindow().getDecorView(), title) != null);
        app.click(home, title);
        ListingDetailsActivity details = app.next(home, ListingDetailsActivity.class);
        // The job footer becoming visible marks the details page as ready for the apply button.
        app.waitFor(title + "'s page", () -> details.findViewById(R.id.job_footer).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The button of the listing's contact menu with this label, or null. */
    private static View contactOption(Activity details, String label) {
        ViewGroup menu = details.findViewById(R.id.fab_contact);
        // Scans only the menu's direct children, compares labels exactly and returns the first
        // match. Null means not found, which the wait in contactASeller treats as not ready yet.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton
                    && label.equals(((FloatingActionButton) menu.getChildAt(i)).getLabelText())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    /** From the drawer's footer: the company's details, then a message (refused while it is empty). */
    @Test
    public void contactUs() {
        MainActivity home = app.startHome();
        home.findViewById(R.id.text_contact_us).performClick();
        ContactUsActivity contact = app.next(home, ContactUsActivity.class);
        View screen = contact.getWindow().getDecorView();
        // The office hours line is checked at once, without a wait.
        assertNotNull(AppRule.findText(screen, "Monday - Friday / 8:00 - 17:30"));

        View form = contact.findViewById(R.id.form_contact_us);
        List<EditText> inputs = inputs(form);
        inputs.get(0).setText("Juma Buyer");
        inputs.get(1).setText("juma@example.com");
        // The country is chosen through its dialog before the mobile number goes into input 3.
        chooseCountry(form, "Tanzania (+255)");
        inputs.get(3).setText("0713000002");
        app.click(contact, "Send");
        // Send is refused while the message input is empty, and the field error shows inside the
        // form.
        assertNotNull(AppRule.findText(form, "This field is required"));

        inputs.get(4).setText("How do I pay for credits?");
        app.click(contact, "Send");
        app.waitFor("the message at the server", () -> shown("Thank you, your message was sent."));
        JsonObject message = app.server().getContactMessages().get(0);
        // Exactly one contact message reached the server, and the country is stored as its code.
        assertEquals(1, app.server().getContactMessages().size());
        assertEquals("How do I pay for credits?", message.get("message").getAsString());
        assertEquals("juma@example.com", message.get("user_email").getAsString());
        assertEquals("TZ", message.get("mobile_number_country").getAsString());
    }

    /** Whether the latest dialog shows text. */
    private static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown yet or the latest one is no longer showing.
        return dialog != null && dialog.isShowing() && AppRule.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Opens the mobile number's country list under form and picks the row that shows country. */
    private static void chooseCountry(View form, String country) {
        // Each step idles the main looper so the dialog opens, the filter applies and the choice
        // lands before the next step reads views.
        form.findViewById(R.id.layout_select_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The search text is the label up to its first space, so "Tanzania (+255)" types
        // "Tanzania".
        inputs(dialog).get(0).setText(country.substring(0, country.indexOf(' ')));
        shadowOf(Looper.getMainLooper()).idle();
        View row = AppRule.findText(dialog, country);
        // Climbs from the matching text view until a clickable ancestor, the row, is reached.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text inputs under root, in the order they show. */
    private static List<EditText> inputs(View root) {
        // Depth-first over children in index order, so each EditText appears where it sits in the
        // layout. A root that is neither an EditText nor a ViewGroup gives an empty list.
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
