/*
 * Drives the seller's side of messages and alerts under Robolectric: chat threads written by a
 * buyer straight to the server, replies by typing, by push and as uploaded files, enquiries shown
 * and deleted, and saved searches saved, edited, deleted and listed. Buyer-side data is put on the
 * server through app.send with the buyer's user:password pair, so the seller's screens must load
 * it. requests filters the server's recorded requests by method and path prefix so the tests can
 * count them. Dialog steps follow one order: act, wait until an AlertDialog shows and the request
 * has arrived, then pressPositive. The alert tests call saveAlert first, then openAlerts.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.adapters.FileUploadFragmentPagerAdapter;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.repositories.horizontal.FileRepository;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.ui.activities.AlertEditActivity;
import africa.roam.horizontal.ui.activities.AlertListingsActivity;
import africa.roam.horizontal.ui.activities.AlertsListActivity;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.ChatFileUploadActivity;
import africa.roam.horizontal.ui.activities.EnquiryDetailActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages jobs, from the seller's side: buyers (other people, on their own devices) write to
 * the server directly; the seeded seller logs in through the app and reads and answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /**
     * The buyer's mobile number, used both to register and as the user part of the user:password
     * pair that buyerWrites sends.
     */
    private static final String BUYER = "+255713000003";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void chatThreadsList() throws Exception {
        // The buyer is registered first, and each write goes to the server without the app, so the
        // threads already exist when the seller's Messages screen loads.
        registerBuyer();
        buyerWrites(1, "Is the Corolla still for sale?");
        buyerWrites(2, "Does the phone come with a charger?");

        MessagesActivity messages = app.openFromDrawer(app.logInSeller(), R.id.nav_messages, MessagesActivity.class);
        View screen = messages.getWindow().getDecorView();
        // Besides both messages, the buyer's first name, registered by registerBuyer, must show as
        // the thread's other party.
        app.waitFor("both threads listed", () -> AppRule.findText(screen, "Is the Corolla still for sale?") != null
                && AppRule.findText(screen, "Does the phone come with a charger?") != null && AppRule.findText(screen, "Baraka") != null);

        app.click(messages, "Does the phone come with a charger?");
        ChatDetailActivity thread = app.next(messages, ChatDetailActivity.class);
        // The thread opened for the second message, about listing 2, takes that listing's title as
        // its action-bar title.
        assertEquals("Samsung Galaxy phone", thread.getSupportActionBar().getTitle());
    }

    @Test
    public void chatThreadReadSendAndAttachFiles() throws Exception {
        registerBuyer();
        // The returned thread id is kept so the reply and the push below point at this same
        // thread.
        long threadId = buyerWrites(1, "Is the Corolla still for sale?");

        MessagesActivity messages = app.openFromDrawer(app.logInSeller(), R.id.nav_messages, MessagesActivity.class);
        app.waitFor("the thread listed", () -> AppRule.findText(messages.getWindow().getDecorView(), "Is the Corolla still for sale?") != null);
        app.click(messages, "Is the Corolla still for sale?");
        ChatDetailActivity chat = app.next(messages, ChatDetailActivity.class);
        View screen = chat.getWindow().getDecorView();
        app.waitFor("the buyer's message", () -> AppRule.findText(screen, "Is the Corolla still for sale?") != null);

        // an empty message is refused on the spot
        chat.findViewById(R.id.image_send).performClick();
        assertTrue(dialogShown());
        ShadowDialog.getLatestDialog().dismiss();
        // The buyer's own message is the only POST so far: the refused send added none, so the
        // count stays at 1.
        assertEquals(1, requests("POST", "v2/chat/messages").size());

        TextView input = ((TextInputLayout) chat.findViewById(R.id.layout_text_input)).getEditText();
        input.setText("Yes, it is.");
        chat.findViewById(R.id.image_send).performClick();
        // in the thread, not the input that still holds it
        app.waitFor("the sent message", () -> AppRule.findText(chat.findViewById(R.id.recycler_view), "Yes, it is.") != null);
        // After a successful send the input is left as the empty string.
        assertEquals("", input.getText().toString());

        // the buyer answers: the push reloads the open thread
        JsonObject reply = app.server().addChatReply(threadId, "Can I see it tomorrow?");
        // The push bundle carries the type, thread id and reply id as strings. onMessageReceived
        // on a service that Robolectric builds hands it to the app the way a delivered push would.
        Bundle push = new Bundle();
        push.putString("type", "NEW_CHAT_MESSAGE");
        push.putString("thread_id", String.valueOf(threadId));
        push.putString("id", reply.get("id").getAsString());
        Robolectric.setupService(HorizontalMessagingService.class).onMessageReceived(new RemoteMessage(push));
        app.waitFor("the buyer's reply", () -> AppRule.findText(screen, "Can I see it tomorrow?") != null);

        // two files, each with its own message
        shadowOf(chat).clickMenuItem(R.id.action_attach);
        // The attach item starts a picker, and the result must be delivered against that same
        // started intent.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        Intent picked = new Intent();
        // Two picked files arrive as ClipData items, the way a multi-select picker returns them:
        // the first is given to the constructor, the second is added after.
        picked.setClipData(new ClipData("files", new String[] {"*/*"}, new ClipData.Item(file("logbook.pdf"))));
        picked.getClipData().addItem(new ClipData.Item(file("car.png")));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        // The upload screen starts only once the result is handled, so it is peeked without being
        // consumed, and next then takes it.
        app.waitFor("the upload screen", () -> shadowOf(chat).peekNextStartedActivity() != null);
        ChatFileUploadActivity upload = app.next(chat, ChatFileUploadActivity.class);
        ViewPager pager = upload.findViewById(R.id.view_pager);
        sendPage(pager, "The logbook");
        // The count of 3 is the buyer's message, the typed reply and the first file. The pager
        // must also have moved to index 1 for the second file.
        app.waitFor("the first file sent", () -> requests("POST", "v2/chat/messages").size() == 3 && pager.getCurrentItem() == 1);
        sendPage(pager, "The car");
        // Sending the last page finishes the upload screen. By then four POSTs exist: the three
        // above plus the second file.
        app.waitFor("both files sent", () -> upload.isFinishing());
        assertEquals(4, requests("POST", "v2/chat/messages").size());
        AppRule.back(chat, upload);
        // In the thread, the first file shows by its name and the second by the message sent with
        // it.
        app.waitFor("the files in the thread", () -> AppRule.findText(screen, "logbook.pdf") != null
                && AppRule.findText(screen, "The car") != null);
    }

    @Test
    public void enquiriesReceivedListDetailDelete() throws Exception {
        // Each enquiry is posted without credentials straight to one listing's enquiries path, one
        // per listing.
        enquire(1, "Neema", "Can I pay in two parts?");
        enquire(2, "Musa", "Is the phone unlocked?");

        MessagesActivity messages = app.openFromDrawer(app.logInSeller(), R.id.nav_messages, MessagesActivity.class);
        // Enquiries is chosen by its label on the Messages screen, and the list below is read from
        // that same screen.
        app.click(messages, "Enquiries");
        View screen = messages.getWindow().getDecorView();
        app.waitFor("both enquiries listed", () -> AppRule.findText(screen, "Can I pay in two parts?") != null
                && AppRule.findText(screen, "Is the phone unlocked?") != null);

        app.click(messages, "Is the phone unlocked?");
        EnquiryDetailActivity detail = app.next(messages, EnquiryDetailActivity.class);
        View details = detail.getWindow().getDecorView();
        // The detail must show the listing's title, the sender's name, address and message. Each
        // text doubles as its own failure message.
        for (String shown : new String[] {"Samsung Galaxy phone", "Musa", "musa@example.com", "Is the phone unlocked?"}) {
            assertTrue(shown, AppRule.findText(details, shown) != null);
        }

        // Delete asks first. The first pressPositive confirms, and the second dismisses the dialog
        // that shows once the DELETE has reached the server.
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        AppRule.pressPositive();
        app.waitFor("the delete", () -> dialogShown() && requests("DELETE", "v2/enquiries/").size() == 1);
        AppRule.pressPositive();
        AppRule.back(messages, detail);
        // Back on the Messages screen, the deleted enquiry is gone and the other one remains.
        app.waitFor("the list without it", () -> AppRule.findText(screen, "Is the phone unlocked?") == null
                && AppRule.findText(screen, "Can I pay in two parts?") != null);
    }

    @Test
    public void saveSearchesAsAlertsThenEditAndDelete() throws Exception {
        MainActivity home = app.logInSeller();
        // saveAlert returns only once the alert is in the device's stored list, which the alerts
        // screen reads.
        saveAlert(home, "Toyota");
        saveAlert(home, "Samsung");

        AlertsListActivity alerts = openAlerts(home);
        View screen = alerts.getWindow().getDecorView();
        app.waitFor("both alerts listed", () -> AppRule.findText(screen, "Toyota") != null && AppRule.findText(screen, "Samsung") != null);

        // the keyword of one changes
        editAlert(alerts, "Toyota");
        AlertEditActivity edit = app.next(alerts, AlertEditActivity.class);
        app.waitFor("the alert's filters", () -> AppRule.findText(edit.findViewById(R.id.layout_fields), "Toyota") != null);
        ((TextView) AppRule.findText(edit.findViewById(R.id.layout_fields), "Toyota")).setText("Corolla");
        edit.findViewById(R.id.action_save).performClick();
        app.waitFor("the saved alert", () -> dialogShown() && requests("PUT", "v2/saved-searches/").size() == 1);
        // The PUT body's JSON carries the keyword under q, so the edited value must be there.
        assertEquals("Corolla", requests("PUT", "v2/saved-searches/").get(0).getAsJsonObject("json").get("q").getAsString());
        AppRule.pressPositive();
        AppRule.back(alerts, edit);
        // The new keyword showing while the old one is gone proves the row was replaced, not added
        // beside the old one.
        app.waitFor("the list with the new keyword", () -> AppRule.findText(screen, "Corolla") != null && AppRule.findText(screen, "Toyota") == null);

        // the other goes
        editAlert(alerts, "Samsung");
        AlertEditActivity delete = app.next(alerts, AlertEditActivity.class);
        // Deleting from the edit screen follows the same confirm, wait, acknowledge order as the
        // enquiry delete.
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        AppRule.pressPositive();
        app.waitFor("the deleted alert", () -> dialogShown() && requests("DELETE", "v2/saved-searches/").size() == 1);
        AppRule.pressPositive();
        AppRule.back(alerts, delete);
        app.waitFor("the list without it", () -> AppRule.findText(screen, "Samsung") == null && AppRule.findText(screen, "Corolla") != null);
    }

    @Test
    public void alertListings() throws Exception {
        MainActivity home = app.logInSeller();
        saveAlert(home, "Samsung");

        AlertsListActivity alerts = openAlerts(home);
        app.waitFor("the alert listed", () -> AppRule.findText(alerts.getWindow().getDecorView(), "Samsung") != null);
        app.click(alerts, "Samsung");
        AlertListingsActivity listings = app.next(alerts, AlertListingsActivity.class);
        View screen = listings.getWindow().getDecorView();
        // The alert's keyword becomes the title of its listings screen, and only the matching
        // listing may show on it.
        assertEquals("Samsung", listings.getSupportActionBar().getTitle());
        app.waitFor("the matching listing", () -> AppRule.findText(screen, "Samsung Galaxy phone") != null);
        assertTrue(AppRule.findText(screen, "Toyota Corolla 2012") == null);
    }

    /** Searches from home's toolbar and saves the results as an alert. */
    private void saveAlert(MainActivity home, String keyword) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(keyword, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findItem(R.id.action_save_alert).isVisible());
        // The POST count before saving lets the wait see a new one, whatever earlier saves left
        // behind.
        int saved = requests("POST", "v2/saved-searches").size();
        home.onOptionsItemSelected(menu.findItem(R.id.action_save_alert));
        app.waitFor("the alert saved", () -> dialogShown() && requests("POST", "v2/saved-searches").size() > saved);
        AppRule.pressPositive();
        // the save fetches the alerts again and stores them: the alerts list reads the stored ones
        app.waitFor("the alert stored", () -> {
            List<Alert> stored = new FileRepository(RuntimeEnvironment.getApplication()).getAlerts();
            // A null stored list counts as not stored yet. String.valueOf turns a null title into
            // the text "null" instead of throwing.
            return stored != null && stored.stream().anyMatch(alert -> String.valueOf(alert.getTitle()).contains(keyword));
        });
    }

    private AlertsListActivity openAlerts(MainActivity home) {
        MyAccountActivity account = app.openFromDrawer(home, R.id.nav_my_account, MyAccountActivity.class);
        app.click(account, "My alerts");
        // The alerts screen is reached through My account in the drawer and then the My alerts
        // entry.
        return app.next(account, AlertsListActivity.class);
    }

    private static void editAlert(Activity alerts, String title) {
        View row = AppRule.findText(alerts.getWindow().getDecorView(), title);
        // Climbs from the title's text view through its parents until one contains the edit
        // button, so the title must sit inside a row that holds one.
        while (row.findViewById(R.id.image_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.image_edit).performClick();
    }

    /** The requests the server got with this method on paths starting so. */
    private List<JsonObject> requests(String method, String path) {
        // The method must match exactly, but the path only by prefix, so "v2/saved-searches/"
        // matches any id that follows it.
        return app.server().getRequests().stream().filter(r -> r.get("method").getAsString().equals(method)
                && r.get("path").getAsString().startsWith(path)).collect(Collectors.toList());
    }

    /** A message or question shows (not the progress dialog). */
    private static boolean dialogShown() {
        // getLatestDialog may return null. instanceof is false for null, so with no dialog this
        // returns false.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    private void enquire(long listingId, String name, String message) throws IOException {
        // The JSON is built by plain concatenation without escaping, so names and messages must
        // not contain quotes. The address's local part is the name in lower case.
        app.send("v2/listings/" + listingId + "/enquiries", null, "{\"name\": \"" + name + "\", \"user_email\": \""
                + name.toLowerCase() + "@example.com\", \"mobile_number\": \"+255713000004\", \"description\": \"" + message + "\"}");
    }

    private static void sendPage(ViewPager pager, String message) {
        // The current page's fragment is taken from the adapter at the pager's position, and its
        // message field and send button are used.
        View page = ((FileUploadFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        ((TextInputLayout) page.findViewById(R.id.layout_text_input)).getEditText().setText(message);
        page.findViewById(R.id.image_send).performClick();
    }

    /** A file the user picks, as a file Uri (an image's bytes, whatever its name). */
    private static Uri file(String name) throws IOException {
        // The file goes into the app's cache directory under the given name, replacing any earlier
        // file of that name. An 8 by 8 ARGB bitmap is written as a PNG at quality 100.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void registerBuyer() throws IOException {
        // Registered without credentials, with the first name the threads list shows and the
        // password buyerWrites reuses.
        app.send("v2/users", null, "{\"mobile_number\": \"" + BUYER + "\", \"mobile_number_country\": \"TZ\","
                + " \"firstname\": \"Baraka\", \"password\": \"buyer-pass\"}");
    }

    /** The buyer's message about a listing; returns the id of the thread it went to. */
    private long buyerWrites(long listingId, String message) throws IOException {
        // The server's answer holds the thread under chat_thread, and its id is read from there.
        return app.send("v2/chat/messages", BUYER + ":buyer-pass", "{\"listing_id\": " + listingId + ", \"message\": \"" + message + "\"}")
                .getAsJsonObject("chat_thread").get("id").getAsLong();
    }

}
