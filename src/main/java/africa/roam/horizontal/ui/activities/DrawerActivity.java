/*
 * Wraps each subclass screen in a drawer shell. setContentView first inflates the shell, then
 * inflates the subclass layout into its content frame and sets up the drawer, FAB and navigation
 * view. The shell's views exist only after setContentView. Because of this, the lifecycle,
 * configuration, back and menu hooks check for null before forwarding to the drawer toggle and
 * navigation view.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.views.NavigationView;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A screen inside the drawer shell: setContentView puts the screen's layout into the shell's
 * content frame, beside a FAB (hidden until getFab is called) and the app's NavigationView.
 */
public class DrawerActivity extends BaseActivity {

    /**
     * All four fields are null until setContentView runs; a subclass that never calls it still
     * gets through the lifecycle methods below because of their null checks.
     */
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private FloatingActionButton fab;
    private NavigationView navigationView;

    @Override
    public void setContentView(int layoutResID) {
        // The shell must be inflated first so that content_frame exists for the subclass layout.
        super.setContentView(R.layout.activity_drawer);

        ViewGroup content = findViewById(R.id.content_frame);
        // attachToRoot true adds the subclass views directly under the frame.
        getLayoutInflater().inflate(layoutResID, content, true);

        drawerLayout = findViewById(R.id.drawer_layout);
        fab = findViewById(R.id.fab);

        navigationView = findViewById(R.id.nav_view);
        navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        navigationView.setActivity(this);
        navigationView.setDrawerLayout(drawerLayout);
        // Subclasses choose the checked entry by overriding getMenuItemResId; the default 0 skips
        // the call.
        if (getMenuItemResId() != 0) {
            navigationView.setCheckedItem(getMenuItemResId());
        }

        // The toggle listens to the drawer, so the indicator animates as the drawer slides.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Guarded because the action bar may be missing, for example with a theme that has none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Synced here and again in onPostCreate, after any saved state has restored the drawer, so
        // the indicator matches it.
        drawerToggle.syncState();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (navigationView != null) {
            navigationView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (navigationView != null) {
            // The navigation view is paused before the activity's own pause; onResume resumes it
            // after the activity's resume, in the mirror order.
            navigationView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it leave the screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * While the drawer indicator shows, home opens the drawer; with the back arrow it goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home press while the drawer indicator is on; otherwise the press
        // reaches BaseActivity.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The FAB is shown once a screen asks for it.
     */
    public FloatingActionButton getFab() {
        fab.setVisibility(View.VISIBLE);
        return fab;
    }

    /**
     * The drawer item shown as checked; 0 checks none.
     */
    public int getMenuItemResId() {
        return 0;
    }

    /**
     * True swaps the drawer indicator for a back arrow.
     */
    protected void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Only the toggle's indicator changes; the action bar's own home-as-up flag was already
        // turned on in setContentView.
        drawerToggle.setDrawerIndicatorEnabled(!enabled);
    }
}
