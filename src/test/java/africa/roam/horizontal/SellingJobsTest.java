/*
 * Drives the seller's jobs end to end under Robolectric: posting, editing and deleting ads, adding
 * and renaming a business, and paying for an upgrade. Each test logs in the seller, moves from
 * screen to screen with app.next and AppRule.back, and waits with app.waitFor wherever the screens
 * depend on the server answering. It then checks what the screens show and what reached the rule's
 * server. The private helpers handle the views and the requests: findInput walks the view tree for
 * a visible field by hint, actions climbs from a title to its row's actions button, and
 * chooseAction clicks a popup item. pickImages answers the gallery picker with PNG files written
 * to the cache directory, and requests filters the server's recorded requests by method and path
 * pattern.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumber;
import africa.roam.horizontal.services.fcm.HorizontalMessagingService;
import africa.roam.horizontal.ui.activities.BuyActivity;
import africa.roam.horizontal.ui.activities.CategorySelectActivity;
import africa.roam.horizontal.ui.activities.ListingConfirmProductActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.ui.activities.MyListingsActivity;
import africa.roam.horizontal.ui.views.ImageSelection;
import africa.roam.horizontal.utils.GsonUtils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The selling jobs from the app's start: post, edit, businesses, my ads, upgrade, as the seeded seller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1500dp")
public class SellingJobsTest {

    /**
     * Every step below goes through this rule, including logging in, clicking, waiting and reading
     * the requests the server received.
     */
    @Rule
    public AppRule app = new AppRule();

    /** From the home FAB: a suggested category's fields and two pictures posted, then a quick ad (its description asked for first) with a camera photo. */
    @Test
    @Config(instrumentedPackages = "africa.roam.horizontal.ui.views") // its clock stands still: the pictures come in one millisecond
    public void postListingFullAndQuickWithFieldsAndImages() throws Exception {
        MainActivity home = app.logInSeller();
        // The form has no fields until a category is chosen, so openForm types these words and
        // taps the matching suggestion first.
        ListingCreateActivity create = openForm(home, R.id.fab_listing_create, "Samsung phone", "Samsung phone in Mobile Phones");
        View screen = create.getWindow().getDecorView();
        type(screen, "Title", "Samsung Galaxy S9");
        type(screen, "Description", "Clean phone, 64 GB");
        type(screen, "Price", "350000");
        // pickImages only hands the picker's result over and the form saves the pictures
        // afterwards, so the next line waits for both URIs.
        pickImages(create, R.id.image_selection, "front", "back");
        app.waitFor("both pictures saved", () -> ((ImageSelection) create.findViewById(R.id.image_selection)).getSelectedUris().size() == 2);
        // With the clock frozen both pictures are saved in the same millisecond, so two distinct
        // URIs show that each got its own file.
        assertEquals("a file each", 2, ((ImageSelection) create.findViewById(R.id.image_selection)).getSelectedUris().stream().distinct().count());
        app.click(create, "Save");
        // The confirm screen starts only after the server answers the save, so this waits until
        // some activity has been started.
        app.waitFor("the confirm screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        ListingCreateConfirmActivity confirm = app.next(create, ListingCreateConfirmActivity.class);
        assertEquals("Ad posted", confirm.getSupportActionBar().getTitle().toString());
        // Each picture is uploaded in its own request after the ad exists; the pattern accepts any
        // numeric ad id.
        app.waitFor("the pictures uploaded", () -> requests("POST", "v2/listings/\\d+/files/picture").size() == 2);
        // matches() must cover the whole path, so "v2/listings" picks the ad's own POST and never
        // the files/picture uploads.
        JsonObject posted = requests("POST", "v2/listings").get(0).getAsJsonObject("fields");
        // Each form field is posted as a one-element array, so its JSON text is compared.
        assertEquals("[\"Samsung Galaxy S9\"]", posted.get("title").toString());
        assertEquals("[\"5\"]", posted.get("category").toString());
        assertEquals("[\"2\"]", posted.get("location_id").toString());
        app.click(confirm, "Done");
        assertTrue(confirm.isFinishing());

        // the quick form: only the quick-post fields; a missing description is asked for before anything is sent
        ListingCreateActivity quick = openForm(home, R.id.fab_listing_create_quick, "Nissan car", "Nissan car in Cars");
        View quickScreen = quick.getWindow().getDecorView();
        // findInput returns null for a field the form never shows, so this proves Condition is
        // absent from the quick form.
        assertNull(findInput(quickScreen, "Condition"));
        type(quickScreen, "Title", "Nissan March");
        // The camera button starts an activity whose result the next lines supply.
        quick.findViewById(R.id.image_selection).findViewById(R.id.image_add_image_camera).performClick();
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The photo comes back as a Bitmap in the "data" extra of the result intent, not as a file
        // URI.
        shadowOf(quick).receiveResult(shadowOf(quick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        app.waitFor("the photo saved", () -> ((ImageSelection) quick.findViewById(R.id.image_selection)).getSelectedUris().size() == 1);
        app.click(quick, "Save");
        // The first Save stops at the missing description and marks its field with an error.
        assertNotNull(findInput(quickScreen, "Description").getError());
        type(quickScreen, "Description", "Small city car");
        app.click(quick, "Save");
        app.waitFor("the quick ad saved", () -> shadowOf(quick).peekNextStartedActivity() != null);
        assertEquals(2, requests("POST", "v2/listings").size());
        assertEquals("[\"2\"]", requests("POST", "v2/listings").get(1).getAsJsonObject("fields").get("category").toString());
        // Three uploads in all: the first ad's two pictures plus this photo.
        app.waitFor("the photo uploaded", () -> requests("POST", "v2/listings/\\d+/files/picture").size() == 3);

        // a number field whose formats the server leaves null or empty reads with none
        for (String format : new String[] {"null", "\"\""}) {
            // The format is spliced into the JSON unquoted, so "null" gives a JSON null and "\"\""
            // gives an empty string.
            Field price = GsonUtils.getForServer().fromJson("{\"id\": \"price\", \"type\": \"number\", \"format\": " + format + "}", Field.class);
            // The cast needs the server-side Gson to build a FieldNumber for type "number"; any
            // other class fails the test here.
            assertTrue(((FieldNumber) price).getFormats().isEmpty());
        }
    }

    /** From My ads: an ad's saved values edited and listed again; from a rejection notice: a photo removed, every selected feature kept. */
    @Test
    public void editListingFromMyAdsAndAfterRejection() throws Exception {
        MyListingsActivity myAds = app.openFromDrawer(app.logInSeller(), R.id.nav_my_ads, MyListingsActivity.class);
        View list = myAds.getWindow().getDecorView();
        // The list loads from the server, so the ad's title is awaited before it is tapped.
        app.waitFor("my online ads", () -> AppRule.findText(list, "Samsung Galaxy phone") != null);
        app.click(myAds, "Samsung Galaxy phone");
        ListingCreateActivity edit = app.next(myAds, ListingCreateActivity.class);
        View screen = edit.getWindow().getDecorView();
        // The saved values fill the form after it opens, so the Title must hold the ad's title
        // before anything is typed.
        app.waitFor("the ad's values", () -> findInput(screen, "Title") != null
                && "Samsung Galaxy phone".equals(findInput(screen, "Title").getEditText().getText().toString()));
        type(screen, "Price", "300000");
        pickImages(edit, R.id.image_selection, "charger");
        app.waitFor("the picture saved", () -> ((ImageSelection) edit.findViewById(R.id.image_selection)).getSelectedUris().size() == 1);
        app.click(edit, "Save");
        app.waitFor("the confirm screen", () -> shadowOf(edit).peekNextStartedActivity() != null);
        ListingCreateConfirmActivity confirm = app.next(edit, ListingCreateConfirmActivity.class);
        assertEquals("Ad updated", confirm.getSupportActionBar().getTitle().toString());
        // An edit goes to the ad's own path as a POST carrying _method PUT.
        JsonObject saved = requests("POST", "v2/listings/2").get(0).getAsJsonObject("fields");
        assertEquals("[\"PUT\"]", saved.get("_method").toString());
        // Condition was not touched, so its saved value is posted back unchanged.
        assertEquals("[\"used\"]", saved.get("condition").toString());
        app.waitFor("the picture uploaded", () -> requests("POST", "v2/listings/2/files/picture").size() == 1);
        // Back on My ads the list shows the new price, formatted with a thousands separator.
        AppRule.back(myAds, edit);
        app.waitFor("the new price listed", () -> AppRule.findText(list, "TSh 300,000") != null);

        // the house's ticked Furnished box opens ticked and, left alone, is saved ticked
        app.click(myAds, "Two bedroom house in Arusha");
        ListingCreateActivity houseEdit = app.next(myAds, ListingCreateActivity.class);
        View house = houseEdit.getWindow().getDecorView();
        // The check box appears only once the house's fields are built from its category.
        app.waitFor("the house's check box", () -> AppRule.findText(house, "Furnished") != null);
        assertTrue(((CheckBox) AppRule.findText(house, "Furnished")).isChecked());
        pickImages(houseEdit, R.id.image_selection, "house");
        app.waitFor("the house's picture saved", () -> ((ImageSelection) houseEdit.findViewById(R.id.image_selection)).getSelectedUris().size() == 1);
        app.click(houseEdit, "Save");
        app.waitFor("the house saved", () -> !requests("POST", "v2/listings/3").isEmpty());
        // The ticked box is posted as the string "true".
        assertEquals("[\"true\"]", requests("POST", "v2/listings/3").get(0).getAsJsonObject("fields").get("furnished").toString());

        // a rejection notice opens the ad's form: the seller removes a photo and saves it again
        HorizontalMessagingService service = Robolectric.buildService(HorizontalMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("type", "TYPE_LISTING_REJECTED");
        push.putString("listing_id", "1");
        push.putString("message", "One photo shows another car");
        service.onMessageReceived(new RemoteMessage(push));
        // Only the notification on a channel ending in listing_rejected is taken; get() fails the
        // test if none was posted.
        Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(posted -> posted.getChannelId().endsWith("listing_rejected")).findFirst().get();
        // A pending intent can hold several intents, and the last one is started on top, so the
        // form is built from it.
        Intent[] opens = shadowOf(notice.contentIntent).getSavedIntents();
        ListingCreateActivity fix = Robolectric.buildActivity(ListingCreateActivity.class, opens[opens.length - 1]).setup().get();
        ViewGroup photos = fix.findViewById(R.id.image_selection).findViewById(R.id.flex_images);
        // The ad's saved photos arrive after the form opens.
        app.waitFor("the ad's photos", () -> photos.getChildCount() == 4);
        app.waitFor("the saved model", () -> findInput(fix.getWindow().getDecorView(), "Model") != null
                && "Corolla".equals(findInput(fix.getWindow().getDecorView(), "Model").getEditText().getText().toString()));
        // Tapping a photo asks whether to remove it; pressPositive confirms, and the row drops
        // from four children to three.
        photos.getChildAt(1).performClick();
        AppRule.pressPositive();
        assertEquals(3, photos.getChildCount());
        app.click(fix, "Save");
        app.waitFor("the ad saved again", () -> !requests("POST", "v2/listings/1").isEmpty());
        JsonObject fixed = requests("POST", "v2/listings/1").get(0).getAsJsonObject("fields");
        // The removed photo is sent as one entry of delete[picture][0].
        assertEquals(1, fixed.getAsJsonArray("delete[picture][0]").size());
        // Both features that were already ticked are posted again, in this order, though the
        // seller never touched them.
        assertEquals("[\"air-conditioning\",\"leather-seats\"]", fixed.get("features[]").toString());
        app.waitFor("the ad saved", fix::isFinishing);
    }

    /** From My account: a business added (its logo asked for first) with logo and pictures, listed, renamed. */
    @Test
    public void createAndEditBusinessInMyBusinesses() throws Exception {
        MainActivity home = app.logInSeller();
        MyAccountActivity account = app.openFromDrawer(home, R.id.nav_my_account, MyAccountActivity.class);
        // My businesses is reached from My account, not from the drawer.
        account.findViewById(R.id.text_my_businesses).performClick();
        MyBusinessesActivity mine = app.next(account, MyBusinessesActivity.class);
        View list = mine.getWindow().getDecorView();
        app.waitFor("my business", () -> AppRule.findText(list, "Mama Asha Restaurant") != null);
        mine.findViewById(R.id.fab).performClick();
        ListingCreateActivity create = app.next(mine, ListingCreateActivity.class);
        // The new business form starts the category picker at once, so it is the next activity
        // started from the form.
        CategorySelectActivity select = app.next(create, CategorySelectActivity.class);
        app.waitFor("the business categories", () -> AppRule.findText(select.getWindow().getDecorView(), "Restaurants") != null);
        app.click(select, "Restaurants");
        // Going back to the form after picking lets it build the business category's fields.
        AppRule.back(create, select);
        View form = create.getWindow().getDecorView();
        app.waitFor("the business fields", () -> findInput(form, "Title") != null);
        type(form, "Title", "Asha Grill");
        type(form, "Description", "Grilled fish and chips");
        app.click(create, "Save");
        // Saving without a logo shows the logo selection's own error text.
        assertEquals(View.VISIBLE, create.findViewById(R.id.image_selection_logo).findViewById(R.id.text_error).getVisibility());
        pickImages(create, R.id.image_selection_logo, "logo");
        pickImages(create, R.id.image_selection, "tables", "kitchen");
        app.waitFor("the pictures saved", () -> ((ImageSelection) create.findViewById(R.id.image_selection)).getSelectedUris().size() == 2
                && ((ImageSelection) create.findViewById(R.id.image_selection_logo)).getSelectedUris().size() == 1);
        app.click(create, "Save");
        // A business form closes itself after saving instead of opening a confirm screen.
        app.waitFor("the business saved", create::isFinishing);
        assertEquals("[\"17\"]", requests("POST", "v2/listings").get(0).getAsJsonObject("fields").get("category").toString());
        // The logo and the pictures go to separate upload paths, files/logo and files/picture.
        app.waitFor("the logo and pictures uploaded", () -> requests("POST", "v2/listings/\\d+/files/logo").size() == 1
                && requests("POST", "v2/listings/\\d+/files/picture").size() == 2);
        AppRule.back(mine, create);
        app.waitFor("the new business listed", () -> AppRule.findText(list, "Asha Grill") != null);

        app.click(mine, "Asha Grill");
        ListingCreateActivity edit = app.next(mine, ListingCreateActivity.class);
        View editForm = edit.getWindow().getDecorView();
        app.waitFor("the business's values and logo", () -> findInput(editForm, "Title") != null
                && ((ViewGroup) edit.findViewById(R.id.image_selection_logo).findViewById(R.id.flex_images)).getChildCount() == 3);
        assertEquals("Edit your business", edit.getSupportActionBar().getTitle().toString());
        type(editForm, "Title", "Asha Grill House");
        app.click(edit, "Save");
        app.waitFor("the business saved", edit::isFinishing);
        AppRule.back(mine, edit);
        app.waitFor("the business renamed", () -> AppRule.findText(list, "Asha Grill House") != null);
    }

    /** My online ads filtered by category, one selected and deleted; so is the ad awaiting approval and the rejected one, in their tabs. */
    @Test
    public void myAdsByStateFilterSelectDelete() {
        MyListingsActivity myAds = app.openFromDrawer(app.logInSeller(), R.id.nav_my_ads, MyListingsActivity.class);
        View screen = myAds.getWindow().getDecorView();
        app.waitFor("my online ads", () -> AppRule.findText(screen, "Samsung Galaxy phone") != null);
        assertNotNull(AppRule.findText(screen, "Summer dresses"));
        // the selected tab's label stands apart from the tab bar
        assertNotEquals(ContextCompat.getColor(myAds, R.color.colorPrimary), ((TabLayout) myAds.findViewById(R.id.tab_layout))
                .getTabTextColors().getColorForState(new int[] {android.R.attr.state_selected}, 0));

        // The category picker opens as a dialog; idling the main looper lets it show before one of
        // its items is clicked.
        myAds.findViewById(R.id.layout_categories).findViewById(R.id.layout_select_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mobile Phones");
        app.waitFor("my phone ads", () -> AppRule.findText(screen, "Summer dresses") == null);
        // Exactly one request for online ads carried the chosen category in its query.
        assertEquals(1, requests("GET", "v2/user/listings/online").stream()
                .filter(r -> r.get("query").toString().contains("mobile-phones")).count());
        selectAndDelete(myAds, "Samsung Galaxy phone", 2);

        ViewPager states = myAds.findViewById(R.id.view_pager);
        // The pager's pages are the ad states: 1 is awaiting approval and 2 is rejected.
        states.setCurrentItem(1);
        app.waitFor("my ads awaiting approval", () -> AppRule.findText(screen, "Honda motorbike") != null);
        selectAndDelete(myAds, "Honda motorbike", 8);
        states.setCurrentItem(2);
        app.waitFor("my rejected ads", () -> AppRule.findText(screen, "Bajaj motorbike") != null);
        selectAndDelete(myAds, "Bajaj motorbike", 9);
        // Once its only ad is deleted, the rejected tab shows its empty text.
        app.waitFor("no rejected ads left", () -> AppRule.findText(screen, "No rejected ads") != null);
    }

    /** Selects my ad with this title (the toolbar counts it), deletes it from its actions, waits until it leaves the list. */
    private void selectAndDelete(MyListingsActivity myAds, String title, long id) {
        // Takes the ad's row through its actions button, ticks its check box, confirms the Delete
        // action, then dismisses the result dialog; id is the ad whose DELETE request must reach
        // the server.
        View screen = myAds.getWindow().getDecorView();
        View actions = actions(screen, title);
        ((View) actions.getParent()).findViewById(R.id.check_select).performClick();
        assertEquals("1 ad selected", myAds.getSupportActionBar().getSubtitle().toString());

        actions.performClick();
        chooseAction("Delete");
        AppRule.pressPositive();
        // All three checks are needed, because the confirm dialog that was just answered is itself
        // the latest dialog until the result dialog replaces it.
        app.waitFor("the ad deleted", () -> !requests("DELETE", "v2/listings/" + id).isEmpty() && ShadowDialog.getLatestDialog().isShowing()
                && AppRule.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The ad was deleted.") != null);
        AppRule.pressPositive();
        app.waitFor("my ads without it", () -> AppRule.findText(screen, title) == null);
    }

    /** An ad upgraded to Gold: a product chosen (after a Continue with none), paid through checkout (unpaid first), listed as premium; a boost's single product. */
    @Test
    public void upgradeListingWithProductThroughCheckout() throws Exception {
        MyListingsActivity myAds = app.openFromDrawer(app.logInSeller(), R.id.nav_my_ads, MyListingsActivity.class);
        View list = myAds.getWindow().getDecorView();
        app.waitFor("my online ads", () -> AppRule.findText(list, "Samsung Galaxy phone") != null);
        actions(list, "Samsung Galaxy phone").performClick();
        chooseAction("Upgrade");
        // The upgrade screen opens once the products have loaded.
        app.waitFor("the upgrade products", () -> shadowOf(myAds).peekNextStartedActivity() != null);
        ListingCreateConfirmActivity upgrade = app.next(myAds, ListingCreateConfirmActivity.class);
        assertEquals("Upgrade your ad", upgrade.getSupportActionBar().getTitle().toString());
        // Continue with no product chosen shows a dialog and does not move on.
        app.click(upgrade, "Continue");
        assertNotNull(AppRule.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please choose an upgrade first."));
        app.click(upgrade, "Gold ad");
        app.click(upgrade, "Continue");
        ListingConfirmProductActivity product = app.next(upgrade, ListingConfirmProductActivity.class);
        View confirm = product.getWindow().getDecorView();
        assertNotNull(AppRule.findText(confirm, "Samsung Galaxy phone"));
        assertNotNull(AppRule.findText(confirm, "TSh 10,000"));
        product.findViewById(R.id.button_pay).performClick();
        BuyActivity buy = app.next(product, BuyActivity.class);
        WebView web = buy.findViewById(R.id.web_view);
        // The web view loads the payment page for the new order.
        app.waitFor("the payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The order id is the last segment of the page's URL; a page ending in "/42" gives order
        // 42.
        long order = Long.parseLong(page.substring(page.lastIndexOf('/') + 1));
        assertEquals("{\"listing_id\":2,\"product_id\":3}", requests("POST", "v2/checkout").get(0).get("json").toString());
        // The checkout callback on the test server; feeding it to the web view client acts as the
        // payment page sending the buyer back.
        String paid = app.server().getBaseUrl() + "/callback/checkout-success/cellulant?order_id=" + order;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, paid);
        // answered and handled (the dialog shows): until then a second link back is ignored
        app.waitFor("the unpaid answer", () -> ShadowDialog.getLatestDialog() != null && AppRule.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment has not been received.") != null);
        // Only one success check was made, so the unpaid answer came from this first link.
        assertEquals(1, requests("GET", "v2/checkout/success").size());
        // An unpaid order keeps the payment screen open.
        assertFalse(buy.isFinishing());
        app.server().markOrderPaid(order);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, paid);
        // Once the order is paid, the same link closes the payment screen.
        app.waitFor("the paid answer", buy::isFinishing);
        AppRule.back(product, buy);
        // The product screen confirms the payment with a dialog that must be closed before going
        // back.
        app.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        AppRule.back(upgrade, product);
        AppRule.back(myAds, upgrade);
        // The premium badge is a sibling of the ad's title in its row, and it must be shown, not
        // merely present.
        app.waitFor("the ad listed as premium", () -> AppRule.findText(list, "Samsung Galaxy phone") != null
                && ((View) AppRule.findText(list, "Samsung Galaxy phone").getParent()).findViewById(R.id.text_premium).isShown());

        // a boost: the only boost product goes straight to its confirm screen
        actions(list, "Samsung Galaxy phone").performClick();
        chooseAction("Boost");
        app.waitFor("the boost product", () -> shadowOf(myAds).peekNextStartedActivity() != null);
        // With only one boost product there is no product list, and My ads opens its confirm
        // screen directly.
        ListingConfirmProductActivity boost = app.next(myAds, ListingConfirmProductActivity.class);
        assertEquals("Boost your ad", boost.getSupportActionBar().getTitle().toString());
        assertNotNull(AppRule.findText(boost.getWindow().getDecorView(), "TSh 1,000"));
    }

    /** The actions button of my ad with this title. */
    private static View actions(View list, String title) {
        // Starts at the title's view; the loop assumes the title sits inside a row that holds an
        // actions button.
        View row = AppRule.findText(list, title);
        // findViewById also searches the view itself, so the first ancestor whose subtree has the
        // button is the row, and that row's button is returned.
        while (row.findViewById(R.id.button_actions) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.button_actions);
    }

    /** Picks an item of the popup menu just shown (a listing's actions). */
    private static void chooseAction(String title) {
        // Idling the main looper lets the popup menu opened by the click show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window's content is expected to be the menu's ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppRule.findText(items.getChildAt(i), title) != null) {
                // performItemClick passes the row, its position and its id, the way a real tap
                // reports them to the list's listener.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                // Idling again runs whatever the chosen action posted.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The test fails if no row holds this title.
        throw new AssertionError("no action " + title);
    }

    /**
     * Opens the listing form from a home FAB, types words into the category suggestion box, taps
     * the suggestion with this exact text, and returns once the chosen category's fields exist.
     */
    private ListingCreateActivity openForm(MainActivity home, int fabId, String words, String suggestion) {
        home.findViewById(fabId).performClick();
        ListingCreateActivity create = app.next(home, ListingCreateActivity.class);
        View screen = create.getWindow().getDecorView();
        ((EditText) create.findViewById(R.id.edit_category_suggestion)).setText(words);
        // Moves the paused main looper's clock on by 700 ms, so anything the typing posted with a
        // delay up to that long runs.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        app.waitFor("a category suggestion", () -> AppRule.findText(screen, suggestion) != null);
        app.click(create, suggestion);
        app.waitFor("the category's fields", () -> ((ViewGroup) create.findViewById(R.id.layout_fields)).getChildCount() > 0);
        return create;
    }

    /** The requests the server got with this method and a path matching this pattern. */
    private List<JsonObject> requests(String method, String path) {
        // The path is a regular expression matched against the whole path, so
        // "v2/listings/\\d+/files/picture" matches any ad's picture upload; requests keep the
        // order the server recorded them in.
        return app.server().getRequests().stream().filter(r -> r.get("method").getAsString().equals(method)
                && r.get("path").getAsString().matches(path)).collect(Collectors.toList());
    }

    /** Types into the shown text field whose hint starts with label. */
    private static void type(View root, String label, String text) {
        // The first visible field in the tree whose hint starts with the label is used; the test
        // fails if there is none.
        TextInputLayout layout = findInput(root, label);
        assertNotNull("no field " + label, layout);
        layout.getEditText().setText(text);
    }

    /**
     * Depth-first search in child order; an invisible or gone view hides its whole subtree, and
     * the first match wins.
     */
    private static TextInputLayout findInput(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A prefix match lets "Title" find a hint that goes on after the label; a null hint
        // becomes "null" and matches no ordinary label.
        if (root instanceof TextInputLayout && String.valueOf(((TextInputLayout) root).getHint()).startsWith(label)) {
            return (TextInputLayout) root;
        }
        // The instanceof check in the loop condition stops leaf views from being walked.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextInputLayout found = findInput(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps an image selection's gallery button and answers the picker with new pictures of these names. */
    private static void pickImages(Activity activity, int selectionId, String... names) throws Exception {
        // The gallery button starts the picker, and getNextStartedActivity takes that intent so it
        // can be answered below.
        activity.findViewById(selectionId).findViewById(R.id.image_add_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ClipData clip = null;
        for (String name : names) {
            // One file per name in the cache directory; picking the same name again overwrites the
            // earlier file.
            File file = new File(activity.getCacheDir(), name + ".png");
            // Every picture is a 40 by 30 solid blue image saved as a PNG.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                // The first picture creates the ClipData with the image/png type; every later one
                // is added to it, so one result carries them all.
                clip = new ClipData("images", new String[] {"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The picker's answer is delivered as if the gallery returned RESULT_OK with these files.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
    }
}
