package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.objects.user.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * The account hub: who is logged in, the credit balance, and the way to the profile, credits, my
 * ads, my businesses, alerts and orders. Credits and orders show only when remote config offers
 * them.
 */
public class MyAccountActivity extends DrawerActivity {

    @Inject
    RemoteConfig mRemoteConfig;

    @Inject
    SettingsBroker mSettingsBroker;

    @Inject
    UserBroker mUserBroker;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyAccountActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_my_account);
        setActionbarTitle(R.string.activity_title_my_account);

        setupLink(R.id.text_edit_profile, EditProfileActivity.getIntent(this), true);
        setupLink(R.id.text_my_ads, MyListingsActivity.getIntent(this), true);
        setupLink(R.id.text_my_businesses, MyBusinessesActivity.getIntent(this), true);
        setupLink(R.id.text_alerts, AlertsListActivity.getIntent(this), true);
        setupLink(R.id.text_orders, OrdersListActivity.getIntent(this), mRemoteConfig.shouldShowMyOrders());
        setupLink(R.id.button_buy_credits, CreditBundleActivity.getIntent(this), mRemoteConfig.shouldShowPurchaseCredits());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged out from the drawer or by the server while away: this screen needs a user.
        if (!mUserBroker.isLoggedIn()) {
            startActivity(LoginMethodActivity.getIntent(this));
            finish();
            return;
        }

        User user = mUserBroker.getUser();

        ((TextView) findViewById(R.id.text_user_name)).setText(
                TextUtils.isEmpty(user.getName()) ? user.getMobileNumber() : user.getName());
        ((TextView) findViewById(R.id.text_user_mobile)).setText(user.getMobileNumber());
        ((TextView) findViewById(R.id.text_current_credits)).setText(String.valueOf(user.getCredits()));
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_my_account;
    }

    private void setupLink(int viewId, Intent intent, boolean shown) {
        View view = findViewById(viewId);

        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new LinkClickListener(intent));
    }

    private class LinkClickListener implements View.OnClickListener {

        private Intent intent;

        public LinkClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View view) {
            startActivity(intent);
        }
    }
}
