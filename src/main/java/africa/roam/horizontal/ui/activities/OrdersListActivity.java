package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.ui.fragments.OrdersListFragment;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * The user's order history, held by OrdersListFragment.
 */
public class OrdersListActivity extends DrawerActivity {
    @Inject RemoteConfig mRemoteConfig;

    public static Intent getIntent(Context context) {
        return new Intent(context, OrdersListActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        // As for credit bundles: with orders switched off by remote config, the screen only says so
        // and closes.
        if (mRemoteConfig.shouldShowMyOrders()) {
            setContentView(R.layout.content_fragment_frame);
            setActionbarTitle(R.string.title_activity_orders);

            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, new OrdersListFragment())
                    .commit();
            }
        } else {
            DialogUtil.error(this, R.string.disabled_feature, new DialogUtil.FinishActivityListener(this)).show();
        }
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_my_account;
    }
}
