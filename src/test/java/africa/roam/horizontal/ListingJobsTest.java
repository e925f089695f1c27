/*
 * Drives the app under Robolectric through the buyer's listing screens: a listing's pictures,
 * share link, favourite toggle and contact menu; a movie's theatres and show times; a business
 * reached from a saved search; and saving and unsaving a favourite. Each test goes through the
 * AppRule field, which logs in, starts screens, clicks by text, hands back the next started
 * activity and exposes the requests the server recorded. Assertions read either the views on
 * screen or those recorded requests. The private open helper is the shared step of waiting for a
 * title, clicking it and taking the ListingDetailsActivity the click started, and fullScreen finds
 * the picture fragment by its tag.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.ui.activities.AlertsListActivity;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.BusinessDirectoryActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.TheatresActivity;
import africa.roam.image.ImagePagerFullScreenFragment;
import africa.roam.networking.NetworkRequest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The listing jobs: details of a listing, theatre show times, businesses, favourites. */
@RunWith(RobolectricTestRunner.class)
public class ListingJobsTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * AppRule and shares no app state with the others.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void listingDetails() {
        MainActivity home = app.logInBuyer();
        ListingDetailsActivity details = open(home, "Toyota Corolla 2012");
        View screen = details.getWindow().getDecorView();
        // The pager checks below read views filled from the listing's data, so the description
        // text is awaited first as the sign that the listing has loaded.
        app.waitFor("the car's details", () -> AppRule.findText(screen, "Well kept family car, one owner.") != null);

        // two pictures in the pager: the arrow turns to the second, a tap shows it full screen
        TextView position = details.findViewById(R.id.text_image_position);
        // The label counts from one over the pager's pictures, so before the arrow is used it
        // reads "1 of 2".
        assertEquals("1 of 2", position.getText().toString());
        details.findViewById(R.id.image_scroll_right).performClick();
        assertEquals("2 of 2", position.getText().toString());
        ((ViewGroup) details.findViewById(R.id.fragment_listing_images_viewpager)).getChildAt(0).performClick();
        // The fragment can be found by its tag before its view exists, so both must be present
        // before its label is read.
        app.waitFor("the full-screen pictures", () -> fullScreen(details) != null && fullScreen(details).getView() != null);
        assertEquals("2 of 2", ((TextView) fullScreen(details).getView().findViewById(R.id.text_image_position)).getText().toString());

        shadowOf(details).clickMenuItem(R.id.action_share);
        // Share starts a chooser, and the real share intent rides in the chooser's EXTRA_INTENT
        // extra; only the end of its text, the listing's path, is checked.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/listings/toyota-corolla-2012-1"));

        // The same favourite view is the one markAndUnmarkFavourite clicks to save and unsave.
        assertEquals(View.VISIBLE, details.findViewById(R.id.favourite_listing).getVisibility());

        FloatingActionMenu contact = details.findViewById(R.id.fab_contact);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < contact.getChildCount(); i++) {
            // Only FloatingActionButton children with a label are kept, so unlabelled children
            // drop out, and the list keeps the children's order.
            if (contact.getChildAt(i) instanceof FloatingActionButton && ((FloatingActionButton) contact.getChildAt(i)).getLabelText() != null) {
                options.add(((FloatingActionButton) contact.getChildAt(i)).getLabelText());
            }
        }
        assertEquals("[Contact, Call, WhatsApp, Chat]", options.toString());
        // A position in the labels list is used as a child index, which points at the Call button
        // only while no skipped child comes before it.
        contact.getChildAt(options.indexOf("Call")).performClick();
        app.online();
        // Each stats POST carries its kind as the first value of its type field. Collected into a
        // set, duplicates collapse, and the set must be exactly view and phone: one from opening
        // the page, one from the call.
        app.waitFor("the view and the call counted", () -> app.received("POST", "v2/listings/1/stats").stream()
                .map(r -> r.getAsJsonObject("fields").getAsJsonArray("type").get(0).getAsString()).collect(Collectors.toSet())
                .equals(Set.of("view", "phone")));
    }

    @Test
    public void theatreShowTimes() throws Exception {
        // The movie is posted to the server as the seller before the home screen starts, so home
        // can show it. It has no theatres attached, which the end of the test relies on.
        app.send("v2/listings", AppRule.SELLER_MOBILE + ":" + AppRule.SELLER_PASSWORD, "{\"title\": \"Wakanda Nights\", \"category\": \"movies\"}");
        MainActivity home = app.startHome();
        ListingDetailsActivity movie = open(home, "The Lion King");
        app.waitFor("the movie", () -> AppRule.findText(movie.getWindow().getDecorView(), "Theatres") != null);
        app.click(movie, "Theatres");
        TheatresActivity theatres = app.next(movie, TheatresActivity.class);
        View screen = theatres.getWindow().getDecorView();
        // Both theatre names and both show-time lines must be on screen at once before the wait
        // ends.
        app.waitFor("each theatre with its show times", () -> AppRule.findText(screen, "Century Cinemax") != null
                && AppRule.findText(screen, "Show times: 14:00, 18:30") != null
                && AppRule.findText(screen, "Mlimani Cinema") != null
                && AppRule.findText(screen, "Show times: 16:00, 20:45") != null);
        // Tapping a theatre opens it as a listing page of its own, and its description shows that
        // the right one opened.
        app.click(theatres, "Century Cinemax");
        ListingDetailsActivity cinema = app.next(theatres, ListingDetailsActivity.class);
        app.waitFor("the cinema", () -> AppRule.findText(cinema.getWindow().getDecorView(), "Five screens at Mlimani City.") != null);

        // the movie posted without theatres lists none
        ListingDetailsActivity posted = open(home, "Wakanda Nights");
        app.waitFor("the posted movie", () -> AppRule.findText(posted.getWindow().getDecorView(), "Theatres") != null);
        app.click(posted, "Theatres");
        View none = app.next(posted, TheatresActivity.class).getWindow().getDecorView();
        // A theatres screen with no entries shows the empty-state text instead of rows.
        app.waitFor("no theatres", () -> AppRule.findText(none, "Nothing here") != null);
    }

    @Test
    public void businessDirectoryAndDetails() {
        MainActivity home = app.logInBuyer();
        HashMap<String, Object> search = new HashMap<>();
        search.put("category", "restaurants");
        search.put("is_business", "true");
        // The saved search is created through the app's own API client, as a business search in
        // the restaurants category. waitForResponse blocks until the post answers, so the alert
        // exists before My alerts is opened.
        NetworkRequest.waitForResponse(Api.with(home).alerts().arguments(search).post());

        MyAccountActivity account = app.openFromDrawer(home, R.id.nav_my_account, MyAccountActivity.class);
        app.click(account, "My alerts");
        AlertsListActivity alerts = app.next(account, AlertsListActivity.class);
        app.waitFor("the saved search", () -> AppRule.findText(alerts.getWindow().getDecorView(), "Restaurants") != null);
        app.click(alerts, "Restaurants");
        // Opening this alert leads to a business directory rather than a plain list of listings.
        BusinessDirectoryActivity directory = app.next(alerts, BusinessDirectoryActivity.class);
        app.waitFor("the restaurant", () -> AppRule.findText(directory.getWindow().getDecorView(), "Mama Asha Restaurant") != null);
        app.click(directory, "Mama Asha Restaurant");
        BusinessDetailsActivity business = app.next(directory, BusinessDetailsActivity.class);
        app.waitFor("the business's job ad", () -> AppRule.findText(business.getWindow().getDecorView(), "Cook wanted") != null);
        assertEquals("Mama Asha Restaurant", business.getSupportActionBar().getTitle());
        // The business page is titled with the business name, and the car listing must not appear
        // among its ads.
        assertNull(AppRule.findText(business.getWindow().getDecorView(), "Toyota Corolla 2012"));
    }

    @Test
    public void markAndUnmarkFavourite() {
        ListingDetailsActivity car = open(app.logInBuyer(), "Toyota Corolla 2012");
        // isShown needs the view and all its ancestors to be visible, so the click only happens
        // once the page is fully laid out.
        app.waitFor("the car", () -> car.findViewById(R.id.favourite_listing).isShown());
        car.findViewById(R.id.favourite_listing).performClick();
        // Exactly one POST counts as the save, so a repeated request would keep the wait from
        // ending.
        app.waitFor("the car saved", () -> app.received("POST", "v2/favourites").size() == 1);

        // A new home screen is started so the saved-ads row is built after the save. The row is
        // found by its tag and must hold the car.
        MainActivity home = app.startHome();
        View screen = home.getWindow().getDecorView();
        app.waitFor("the saved ads row", () -> screen.findViewWithTag("listing_saved_ads") != null
                && AppRule.findText(screen.findViewWithTag("listing_saved_ads"), "Toyota Corolla 2012") != null);
        ListingDetailsActivity again = open(home, "Toyota Corolla 2012");
        app.waitFor("the car", () -> again.findViewById(R.id.favourite_listing).isShown());
        again.findViewById(R.id.favourite_listing).performClick();
        // The local favourite ids must already be empty right after the click, before the server's
        // DELETE is awaited.
        assertTrue(HorizontalApplication.component().settingsRepository().getAllFavouriteIds().isEmpty());
        app.waitFor("the car unsaved", () -> app.received("DELETE", "v2/favourites").size() == 1);

        // The favourites GET count is taken before home restarts, so the wait needs a GET made
        // after the restart. For example, if 2 had arrived before, a third must arrive.
        int loaded = app.received("GET", "v2/favourites").size();
        View reopened = app.startHome().getWindow().getDecorView();
        // The car must still show elsewhere on home while the saved-ads row, looked up by tag, is
        // gone.
        app.waitFor("the home without saved ads", () -> app.received("GET", "v2/favourites").size() > loaded
                && AppRule.findText(reopened, "Toyota Corolla 2012") != null && reopened.findViewWithTag("listing_saved_ads") == null);
    }

    private static Fragment fullScreen(ListingDetailsActivity details) {
        // Null until the full-screen fragment has been added under its tag.
        return details.getSupportFragmentManager().findFragmentByTag(ImagePagerFullScreenFragment.FRAGMENT_TAG);
    }

    /** Opens the listing with this title from the screen that shows it. */
    private ListingDetailsActivity open(Activity from, String title) {
        View screen = from.getWindow().getDecorView();
        app.waitFor(title, () -> AppRule.findText(screen, title) != null);
        app.click(from, title);
        // next returns the ListingDetailsActivity started by the click on the title, which the
        // wait above made sure was on screen.
        return app.next(from, ListingDetailsActivity.class);
    }
}
