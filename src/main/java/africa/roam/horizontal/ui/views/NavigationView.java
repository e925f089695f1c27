/*
 * Drives the app's navigation drawer. The host activity must supply the activity and the
 * DrawerLayout, and must call onResume and onPause, which register and unregister the view for
 * ListingsViewsUpdated events. handleLoginState refreshes everything that depends on login state:
 * the header, the upgrade banner, which menu items are visible, and the counters next to messages
 * and my ads. It runs on resume, on each event and after logout. Choosing a menu item logs
 * analytics, closes the drawer and starts the home page followed by the target screen. Logout
 * shows a progress dialog and then a result dialog through LogoutCallback.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.analytics.AnalyticsHelper;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.jobqueue.nav.ListingsViewsUpdated;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.ui.activities.ContactUsActivity;
import africa.roam.horizontal.ui.activities.EditProfileActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;
import africa.roam.horizontal.ui.activities.MyAccountActivity;
import africa.roam.horizontal.ui.activities.MyListingsActivity;
import africa.roam.horizontal.ui.activities.SettingsActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.horizontal.utils.UserFlowHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationView extends ConfigNavigationView implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set through setActivity. The startActivity override skips launches while it is null, but
     * logout, LoginClickListener and item selection call it directly, so it must be set before any
     * of those run.
     */
    private AppCompatActivity activity;
    /**
     * Must be set before handleLoginState, which looks up the contact-us text inside it.
     * closeDrawer allows null.
     */
    private DrawerLayout drawerLayout;

    @Inject
    UserBroker userBroker;

    @Inject
    SettingsBroker settingsBroker;

    @Inject
    RemoteConfig remoteConfig;

    /**
     * The last id passed to setCheckedItem, read by LoginRedirectDialogListener after logout.
     */
    private int checkedItemId;

    /**
     * Created on the first logout and reused by later ones. LogoutCallback hides it.
     */
    private DialogUtil.Progress progressDialog;

    /**
     * Each constructor injects the brokers and config, and registers this view as its own
     * item-selection listener.
     */
    public NavigationView(Context context) {
        super(context);

        initInjection();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInjection();
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInjection();
    }

    /**
     * Shown only while HorizontalApplication.IS_OUTDATED is set. A click opens the upgrade screen.
     */
    private void bindUpgradeBanner(View headerLayout) {
        LinearLayout upgradeWrapper = headerLayout.findViewById(R.id.layout_upgrade_wrapper);
        upgradeWrapper.setOnClickListener(new UpgradeClickListener());

        if (HorizontalApplication.IS_OUTDATED) {
            upgradeWrapper.setVisibility(VISIBLE);
        } else {
            upgradeWrapper.setVisibility(GONE);
        }
    }

    /**
     * When logged in, it shows the user's name or number and the avatar or a placeholder. The
     * name, avatar, placeholder and edit icon all open profile editing. When logged out, the
     * logged-out block opens login.
     */
    public void handleHeader(View headerLayout) {
        boolean isLoggedIn = userBroker.isLoggedIn();
        LinearLayout layoutLoggedOut = headerLayout.findViewById(R.id.layout_logged_out);
        LinearLayout layoutLoggedIn = headerLayout.findViewById(R.id.layout_logged_in);
        ImageView imageEdit = headerLayout.findViewById(R.id.image_edit_profile);
        ImageView imageAvatar = headerLayout.findViewById(R.id.image_avatar);
        ImageView imageNoAvatar = headerLayout.findViewById(R.id.image_no_avatar);

        if (isLoggedIn) {
            // Assumes getUser returns a user whenever isLoggedIn is true.
            User user = userBroker.getUser();

            TextView textUserName = layoutLoggedIn.findViewById(R.id.nav_header_name_phone);
            TextView textLogout = layoutLoggedIn.findViewById(R.id.text_logout);

            imageEdit.setVisibility(VISIBLE);
            imageEdit.setOnClickListener(new EditProfileClickListener());

            imageAvatar.setOnClickListener(new EditProfileClickListener());
            imageNoAvatar.setOnClickListener(new EditProfileClickListener());

            String name = user.getName();
            layoutLoggedIn.setVisibility(VISIBLE);
            layoutLoggedOut.setVisibility(GONE);
            textUserName.setOnClickListener(new EditProfileClickListener());
            textLogout.setOnClickListener(new LogoutClickListener());

            // A null or empty name falls back to the mobile number. With a name of "" the header
            // shows the mobile number instead.
            if (!TextUtils.isEmpty(name)) {
                textUserName.setText(name);
            } else {
                textUserName.setText(user.getMobileNumber());
            }

            String avatar = user.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                imageNoAvatar.setVisibility(GONE);
                imageAvatar.setVisibility(VISIBLE);

                GlideUtils.init(getContext(), avatar).centerCrop().into(imageAvatar);
            } else {
                imageNoAvatar.setVisibility(VISIBLE);
                imageAvatar.setVisibility(GONE);
            }
        } else {
            layoutLoggedOut.setVisibility(VISIBLE);
            layoutLoggedIn.setVisibility(GONE);
            imageEdit.setVisibility(GONE);
            imageNoAvatar.setVisibility(VISIBLE);
            imageAvatar.setVisibility(GONE);

            layoutLoggedOut.setOnClickListener(new LoginClickListener());
        }
    }

    /**
     * The header view is index 0 of this NavigationView's headers.
     */
    public void handleLoginState() {

        Menu menu = getMenu();
        boolean isLoggedIn = userBroker.isLoggedIn();
        View headerLayout = getHeaderView(0);

        handleHeader(headerLayout);
        bindUpgradeBanner(headerLayout);

        // Every item gets its visibility set. Only MESSAGES and MY_ADS have counters, so only they
        // are refreshed here.
        for (NavItem navItem : NavItem.values()) {
            navItem.setVisibility(menu, isLoggedIn);
            if (navItem.hasCounter()) {
                updateNavigationNumbers(navItem);
            }
        }

        ((TextView) drawerLayout.findViewById(R.id.text_contact_us)).setOnClickListener(new ContactUsClickListener());
    }

    /**
     * The progress dialog stays up until LogoutCallback.handleResult hides it. Passing true makes
     * that callback show a success or error dialog.
     */
    protected void logout() {
        if (progressDialog == null) {
            progressDialog = new DialogUtil.Progress();
        }
        progressDialog.show(activity);

        UserFlowHelper.logout(activity.getBaseContext(), userBroker, new LogoutCallback(true));
    }

    /**
     * Every menu id must match a NavItem. fromId returns null otherwise, and getAnalyticsSource
     * would then throw.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        AnalyticsBuilder analyticsBuilder = AnalyticsHelper.getBaseBurgerMenu();

        NavItem navItem = NavItem.fromId(menuItem.getItemId());

        analyticsBuilder.setSource(navItem.getAnalyticsSource());
        Intent intent = null;

        // Each of the seven cases sets an intent. MY_ADS, LISTING_CREATE and LISTING_CREATE_QUICK
        // fall back to the login screen for logged-out users. Other items that need login are
        // already hidden from them by setVisibility.
        switch (navItem) {
            case HOME:
                intent = MainActivity.getHomePageIntent(getContext());
                break;

            case SETTINGS:
                intent = SettingsActivity.getIntent(getContext());
                break;

            case MESSAGES:
                intent = MessagesActivity.getIntent(getContext());
                break;

            case MY_ADS:
                intent = userBroker.isLoggedIn() ?
                        MyListingsActivity.getIntent(getContext()) :
                        new Intent(getContext(), LoginMethodActivity.class);
                break;

            case LISTING_CREATE:
                intent = userBroker.isLoggedIn() ?
                        ListingCreateActivity.getListingIntent(getContext()) :
                        LoginMethodActivity.getIntent(getContext());
                break;

            case LISTING_CREATE_QUICK:
                intent = userBroker.isLoggedIn() ?
                        ListingCreateActivity.getQuickListingIntent(getContext()) :
                        LoginMethodActivity.getIntent(getContext());
                break;

            case MY_ACCOUNT:
                intent = MyAccountActivity.getIntent(getContext());
                break;
        }
        // The drawer closes and the analytics event is logged before the new screens start.
        closeDrawer();
        analyticsBuilder.log();

        if (intent != null) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Starting the home page first puts it beneath the target screen, so Back from the
            // target returns home.
            Intent[] intents = new Intent[]{MainActivity.getHomePageIntent(activity), intent};
            getContext().startActivities(intents);

            // Together with FLAG_ACTIVITY_NO_ANIMATION this suppresses the transition animation.
            activity.overridePendingTransition(0, 0);
        }


        // Returning true tells the NavigationView to show the item as selected.
        return true;
    }

    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        // EventBus throws if an object is registered twice, so the check keeps repeated onResume
        // calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleLoginState();
    }

    /**
     * Counters pushed while the drawer's screen is shown are redrawn at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListingsViewsUpdated event) {
        handleLoginState();
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCheckedItem(int id) {
        this.checkedItemId = id;
        super.setCheckedItem(id);
    }

    public void setDrawerLayout(DrawerLayout layout) {
        this.drawerLayout = layout;
    }

    @Override
    public void startActivity(Intent intent) {
        if (activity != null) activity.startActivity(intent);
    }

    /**
     * The view shown for an item is its menu action view, which must be a TextView. Messages shows
     * a fixed new-messages label while unread messages exist. My ads shows the listings view count
     * capped at 999: a count of 1500 is formatted as 999, and 0 hides the counter. Items with any
     * other id are always hidden.
     */
    public void updateNavigationNumbers(NavItem navItem) {
        Menu menu = getMenu();
        boolean shouldShow = false;
        String counter = null;

        switch (navItem.getMenuResId()) {
            case R.id.nav_messages:
                if (settingsBroker.shouldShowUnreadMessages()) {
                    shouldShow = true;
                    counter = getStringById(R.string.new_messages);
                }
                break;
            case R.id.nav_my_ads:
                int viewCount = settingsBroker.getListingsViewsCount();
                viewCount = viewCount > 999 ? 999 : viewCount;
                if (viewCount > 0) {
                    shouldShow = true;
                    counter = String.format(getStringById(R.string.nav_views), viewCount);
                }

                break;
        }

        TextView view = (TextView) menu.findItem(navItem.getMenuResId()).getActionView();

        if (shouldShow) {
            view.setVisibility(VISIBLE);
            view.setText(counter);
        } else {
            view.setVisibility(GONE);
        }
    }

    private String getStringById(int res) {
        return getContext().getString(res);
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void initInjection() {
        HorizontalApplication.component().inject(this);

        setNavigationItemSelectedListener(this);
    }

    /**
     * Each item holds a menu id, whether it needs login, its analytics source name, and whether a
     * counter is drawn beside it.
     */
    private enum NavItem {
        HOME(R.id.nav_home, false, "homepage", false),
        LISTING_CREATE(R.id.nav_listing_create, false, "listing_create", false),
        LISTING_CREATE_QUICK(R.id.nav_listing_create_quick, false, "listing_create_quick", false),
        SETTINGS(R.id.nav_settings, false, "settings", false),
        MESSAGES(R.id.nav_messages, true, "messages", true),
        MY_ADS(R.id.nav_my_ads, true, "my_listings", true),
        MY_ACCOUNT(R.id.nav_my_account, true, "my_account", false);

        private int mMenuResId;
        private boolean mRequiresLogin;
        private String mAnalyticsSource;
        private boolean mShowCounter;

        NavItem(int menuResId, boolean requiresLogin, String analyticsSource, boolean showCounter) {

            mMenuResId = menuResId;
            mRequiresLogin = requiresLogin;
            mAnalyticsSource = analyticsSource;
            mShowCounter = showCounter;
        }

        /**
         * Returns null when no item has the given menu id.
         */
        public static NavItem fromId(int id) {
            for (NavItem navItem : NavItem.values()) {
                if (navItem.getMenuResId() == id) {
                    return navItem;
                }
            }

            return null;
        }

        public String getAnalyticsSource() {
            return mAnalyticsSource;
        }

        public int getMenuResId() {
            return mMenuResId;
        }

        public boolean hasCounter() {
            return mShowCounter;
        }

        public boolean isRequiresLogin() {
            return mRequiresLogin;
        }

        /**
         * Hides an item only when the user is logged out and the item requires login. Otherwise it
         * is shown.
         */
        public void setVisibility(Menu menu, boolean isLoggedIn) {
            MenuItem menuItem = menu.findItem(getMenuResId());

            if (!isLoggedIn && isRequiresLogin()) {
                menuItem.setVisible(false);
            } else {
                menuItem.setVisible(true);
            }
        }
    }

    private class ContactUsClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(ContactUsActivity.newIntent(getContext()));
        }
    }

    private class EditProfileClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(EditProfileActivity.getIntent(getContext()));
            closeDrawer();
        }
    }

    private class LoginClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Calls the activity directly rather than the null-safe startActivity, so setActivity
            // must have run.
            activity.startActivity(LoginMethodActivity.getIntent(getContext()));
            closeDrawer();
        }
    }

    /**
     * Handles the positive button of the logout success dialog. If the remembered item requires
     * login, its screen cannot stay open, so it goes to the main screen. Otherwise the remembered
     * item is checked again.
     */
    private class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                NavItem navItem = NavItem.fromId(checkedItemId);
                if (navItem != null && navItem.isRequiresLogin()) {
                    startActivity(MainActivity.getIntent(getContext()));
                    closeDrawer();
                } else {
                    setCheckedItem(checkedItemId);
                }
            }
        }
    }

    private class LogoutCallback implements UserFlowHelper.Listener {
        private boolean showResultDialog;

        public LogoutCallback(boolean showResultDialog) {
            this.showResultDialog = showResultDialog;
        }


        /**
         * Success and failure both refresh the drawer and hide the progress dialog. The dialog
         * shown depends on the current login state, not on which callback fired. If onFail arrives
         * but the user is already logged out, the success dialog appears.
         */
        private void handleResult(String errorMessage) {
            handleLoginState();
            if (progressDialog != null) {
                progressDialog.hide();
            }

            if (showResultDialog) {
                if (userBroker.isLoggedIn()) {
                    DialogUtil.error(activity, errorMessage).show();
                } else {
                    DialogUtil.success(activity, R.string.dialog_message_success_logout, new LoginRedirectDialogListener()).show();
                }
            }
        }

        @Override
        public void onFail(String errorMessage) {
            handleResult(errorMessage);
        }

        @Override
        public void onSuccess() {
            handleResult(null);
        }
    }

    private class LogoutClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The logout event is logged before logout starts, whatever its outcome.
            AnalyticsBuilder analyticsBuilder = AnalyticsHelper.getBaseBurgerMenu();

            analyticsBuilder.setSource("logout");
            analyticsBuilder.log();

            logout();
        }
    }

    private class UpgradeClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Logs the app_upgrade source before opening the upgrade screen.
            AnalyticsBuilder builder = AnalyticsHelper.getBaseBurgerMenu();

            builder.setSource("app_upgrade");

            builder.log();

            startActivity(UpgradeActivity.getIntent(getContext(), false));
        }
    }


}
