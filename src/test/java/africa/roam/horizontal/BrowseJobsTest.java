/*
 * Robolectric tests drive the browse flows from the app's start: the home screen with saved ads
 * and cached rows, search and category paging, filters and category choice. Before starting the
 * app, the tests seed data on the server through post, logged in as the seeded seller. They then
 * act on screens through AppRule's clicks, waits and back navigation. Results are checked against
 * the server's recorded requests, read with query, which flattens and sorts a request's
 * parameters, and count, which counts matching requests from a given index.
 */
package africa.roam.horizontal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.horizontal.ui.activities.CategorySelectActivity;
import africa.roam.horizontal.ui.activities.FilterActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.fragments.LandingFragment;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Browse and find: the home screen, a category's listings, filters and choosing a category, from the
 * app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * JUnit creates a new rule for each test, so each test begins from a new app start and server.
     */
    @Rule
    public AppRule app = new AppRule();

    /** Logged in through the landing's login card: saved ads show, pull to refresh reloads them, rows come from the cache. */
    @Test
    public void home() throws Exception {
        // The favourite is seeded before the app starts, so the first landing load already shows
        // it.
        post("v2/favourites", "listing_id", "2");
        MainActivity start = app.startHome();
        app.waitFor("the login card", () -> AppRule.findText(start.getWindow().getDecorView(), "Log in") != null);
        app.click(start, "Log in");
        MainActivity home = logIn(start);
        View savedAds = home.getWindow().getDecorView().findViewWithTag("listing_saved_ads");
        assertNotNull("no saved ads card", savedAds);
        assertNull(AppRule.findText(home.getWindow().getDecorView(), "Log in"));
        app.waitFor("the saved ad", () -> AppRule.findText(savedAds, "Samsung Galaxy phone") != null);

        post("v2/favourites", "listing_id", "6");
        // Taking the request count before the refresh lets count see only the requests the refresh
        // makes.
        int requests = app.server().getRequests().size();
        ((LandingFragment) home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container)).onRefresh();
        app.waitFor("the new saved ad", () -> AppRule.findText(savedAds, "Summer dresses") != null);
        // The refresh reloads the electronics row with exactly one request.
        assertEquals(1, count("v2/listings", "category", "electronics", requests));

        // opened again within the hour, the rows come from the cache
        requests = app.server().getRequests().size();
        // Starting the home again within the hour must fill the rows without asking the server.
        MainActivity again = app.startHome();
        app.waitFor("the cached rows", () -> AppRule.findText(again.getWindow().getDecorView().findViewWithTag("listing_electronics"),
                "Samsung Galaxy phone") != null);
        assertEquals(0, count("v2/listings", "category", "electronics", requests));
    }

    /**
     * A search from the landing's search card (a blank one is not run), then a category from the grid: its
     * sponsor, then its listings page by page as the list scrolls down.
     */
    @Test
    public void searchOrBrowseCategory() throws Exception {
        // 101 new phones plus the seeded electronics listings make more than one page.
        for (int i = 1; i <= 101; i++) {
            post("v2/listings", "title", "Phone " + i, "category", "mobile-phones", "price", "1000");
        }
        MainActivity start = app.startHome();
        TextView search = start.findViewById(R.id.edit_search);
        // A whitespace-only query starts no screen.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(start).peekNextStartedActivity());
        search.setText("samsung");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search opens its results in a new MainActivity.
        MainActivity home = app.next(start, MainActivity.class);
        app.waitFor("the search results", () -> AppRule.findText(home.getWindow().getDecorView(), "Samsung Galaxy phone") != null);
        // Counting from index 0 covers every request in this test.
        assertEquals(1, count("v2/listings", "q", "samsung", 0));
        // Back leaves the results for the landing, whose category grid is waited on next.
        home.onBackPressed();
        app.waitFor("the category grid", () -> AppRule.findText(home.getWindow().getDecorView().findViewWithTag("categories"), "Electronics") != null);
        app.click(home, "Electronics");
        app.waitFor("the sponsor and the first page", () -> AppRule.findText(home.getWindow().getDecorView(), "Electronics week") != null
                && AppRule.findText(home.getWindow().getDecorView(), "Phone 101") != null);
        RecyclerView list = home.findViewById(R.id.fragment_listings_recyclerview);
        // The first page holds 100 rows.
        assertEquals(100, list.getAdapter().getItemCount());
        list.scrollToPosition(99);
        // Scrolling to the last loaded row fetches page two, which brings the total to 102, so two
        // listings lie past the first hundred.
        app.waitFor("the second page", () -> list.getAdapter().getItemCount() == 102);
        list.scrollToPosition(101);
        // The seeded Samsung listing is the last row, after all the new phones.
        app.waitFor("the last listing", () -> AppRule.findText(list, "Samsung Galaxy phone") != null);
        assertEquals(1, count("v2/listings", "page", "2", 0));
    }

    /** Results refined in the filter screen: a subcategory, its Make field, a location from the tree and a keyword; then a parent category's own year range. */
    @Test
    public void filterListings() throws Exception {
        // Only the Vitz has location 5; the filters below must leave it out.
        post("v2/listings", "title", "Toyota Vitz 2010", "category", "cars", "make", "toyota", "location", "5");
        post("v2/listings", "title", "Nissan Note 2015", "category", "cars", "make", "nissan", "location", "2", "year", "2015", "price", "9000000");
        MainActivity home = app.startHome();
        app.waitFor("the category grid", () -> AppRule.findText(home.getWindow().getDecorView().findViewWithTag("categories"), "Vehicles") != null);
        app.click(home, "Vehicles");
        app.waitFor("the results", () -> AppRule.findText(home.getWindow().getDecorView(), "Nissan Note 2015") != null);
        FilterActivity filter = filterCategory(home, "Vehicles", "Cars");
        app.waitFor("the Make field", () -> filter.findViewById(R.id.spinner_options) != null);

        // The keyword is typed into the filter's text field and sent as q.
        AppRule.type(filter, R.id.input_text, "toyota");
        // The location field opens a tree dialog, where a region is opened and then chosen as a
        // whole.
        filter.findViewById(R.id.layout_fields).findViewById(R.id.layout_select_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRule.click(tree, "Dar es Salaam");
        AppRule.click(tree, "All in Dar es Salaam");
        Spinner make = filter.findViewById(R.id.spinner_options);
        // The make is selected by its label's position in the spinner's adapter.
        make.setSelection(((ArrayAdapter<String>) make.getAdapter()).getPosition("Toyota"));
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.action_save).performClick();
        AppRule.back(home, filter);
        RecyclerView list = home.findViewById(R.id.fragment_listings_recyclerview);
        app.waitFor("the filtered results", () -> list.getAdapter().getItemCount() == 1 && AppRule.findText(list, "Toyota Corolla 2012") != null);
        // The query is sorted, so the expected string has a fixed key order; it is the last
        // request the server got.
        assertEquals("{category=cars, location_id=1, make=toyota, page=1, q=toyota}", query(app.server().getRequests().size() - 1).toString());

        // A parent category's own filters: "All in Vehicles" offers its price and year range; a price with
        // no maximum is a range open at the top
        FilterActivity parent = filterCategory(home, "Vehicles", "All in Vehicles");
        app.waitFor("the year range", () -> parent.findViewById(R.id.input_year_range) != null);
        // The keyword left from the first filter is cleared, or it would still be sent as q and
        // shut out the Nissan.
        AppRule.type(parent, R.id.input_text, "");
        // With only a minimum, the query carries price[min] and no price[max].
        AppRule.type(parent, R.id.input_min, "5000");
        ((View) parent.findViewById(R.id.input_year_range).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker_min)).setValue(2013);
        // Confirming the dialog writes the year range into the field.
        AppRule.pressPositive();
        parent.findViewById(R.id.action_save).performClick();
        AppRule.back(home, parent);
        app.waitFor("the year's results", () -> list.getAdapter().getItemCount() == 1 && AppRule.findText(list, "Nissan Note 2015") != null);
        assertEquals("{category=vehicles, location_id=1, page=1, price[min]=5000.0, year[max]=2030, year[min]=2013}",
                query(app.server().getRequests().size() - 1).toString());
    }

    /**
     * The home's "View all" categories: a level down and back, then a subcategory, whose results show; in
     * the listing form a typed title suggests a category (none for a title matching nothing).
     */
    @Test
    public void chooseCategory() throws Exception {
        MainActivity home = app.startHome();
        app.waitFor("the category grid", () -> AppRule.findText(home.getWindow().getDecorView().findViewWithTag("categories"), "View all") != null);
        // "View all" opens the category screen at its top level.
        AppRule.findText(home.getWindow().getDecorView().findViewWithTag("categories"), "View all").performClick();
        CategorySelectActivity select = app.next(home, CategorySelectActivity.class);
        View list = select.findViewById(R.id.recycler_categories);
        app.waitFor("the categories", () -> AppRule.findText(list, "Businesses") != null);
        app.click(select, "Businesses");
        // Choosing a parent opens a level down, which begins with an "All in" row for that parent.
        assertNotNull(AppRule.findText(list, "All in Businesses"));
        // Back climbs one level inside the screen rather than closing it.
        select.onBackPressed();
        app.waitFor("back at the top level", () -> AppRule.findText(list, "Ads") != null);
        app.click(select, "Ads");
        app.click(select, "Vehicles");
        app.click(select, "Cars");
        // Finishing the picker returns the chosen category, and the home loads that category's
        // listings.
        AppRule.back(home, select);
        app.waitFor("the cars", () -> AppRule.findText(home.getWindow().getDecorView(), "Toyota Corolla 2012") != null);
        assertEquals(1, count("v2/listings", "category", "cars", 0));

        home.findViewById(R.id.fab_listing_create).performClick();
        // Signed out, the create button leads to the login screen first.
        MainActivity loggedIn = logIn(home);
        loggedIn.findViewById(R.id.fab_listing_create).performClick();
        ListingCreateActivity create = app.next(loggedIn, ListingCreateActivity.class);
        View form = create.getWindow().getDecorView();
        TextView title = create.findViewById(R.id.edit_category_suggestion);
        title.setText("Xq");
        // Moving the clock a second lets the delayed suggestion lookup for the typed title run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.waitFor("no suggestion", () -> AppRule.findText(form, "No category found for this title") != null);
        title.setText("Samsung phone");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.waitFor("the suggestion", () -> AppRule.findText(form, "Samsung phone in Mobile Phones") != null);
        app.click(create, "Samsung phone in Mobile Phones");
        // Picking the suggestion shows the form, once that category's fields have loaded.
        app.waitFor("the form of the category", () -> create.findViewById(R.id.layout_form).getVisibility() == View.VISIBLE
                && AppRule.findText(form, "Mobile Phones") != null);
        // The chosen category's fields are the last thing the app fetched.
        assertEquals("v2/listing/5/fields", app.server().getRequests().get(app.server().getRequests().size() - 1).get("path").getAsString());
    }

    /** The results' filter screen, with the category picked through these rows of its picker. */
    private FilterActivity filterCategory(MainActivity home, String... rows) {
        // The filter screen opens its category picker on its own, so the test waits until that
        // activity has been started.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = app.next(home, FilterActivity.class);
        app.waitFor("the category picker", () -> shadowOf(filter).peekNextStartedActivity() != null);
        CategorySelectActivity select = app.next(filter, CategorySelectActivity.class);
        app.waitFor("the categories", () -> AppRule.findText(select.getWindow().getDecorView(), rows[0]) != null);
        // The rows are clicked in order, each one going a level down in the picker.
        for (String row : rows) {
            app.click(select, row);
        }
        // Backing out of the picker returns the chosen category to the filter screen.
        AppRule.back(filter, select);
        return filter;
    }

    /**
     * After logging in, the app returns to a new MainActivity.
     */
    private MainActivity logIn(Activity from) {
        return app.next(app.logIn(from, AppRule.SELLER_MOBILE, AppRule.SELLER_PASSWORD), MainActivity.class);
    }

    /** The query of the index-th request the server got, sorted. */
    private Map<String, String> query(int index) {
        // Only the first value of each parameter's array is kept, and the TreeMap sorts the keys.
        Map<String, String> query = new TreeMap<>();
        app.server().getRequests().get(index).getAsJsonObject("query").entrySet()
                .forEach(entry -> query.put(entry.getKey(), entry.getValue().getAsJsonArray().get(0).getAsString()));
        return query;
    }

    /** The requests since the first-th to path whose query has key=value. */
    private int count(String path, String key, String value, int first) {
        // Starts at the given index; the path is checked before query(i) is built, so other paths
        // cost no parsing.
        int n = 0;
        for (int i = first; i < app.server().getRequests().size(); i++) {
            if (app.server().getRequests().get(i).get("path").getAsString().equals(path) && value.equals(query(i).get(key))) {
                n++;
            }
        }
        return n;
    }

    /** Posts these fields to the stand-in server as the seeded seller: data the test sets up, not the app. */
    private void post(String path, String... fields) throws IOException {
        JsonObject json = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            json.addProperty(fields[i], fields[i + 1]);
        }
        app.send(path, AppRule.SELLER_MOBILE + ":" + AppRule.SELLER_PASSWORD, json.toString());
    }
}
