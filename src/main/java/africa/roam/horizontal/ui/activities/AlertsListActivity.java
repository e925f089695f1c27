package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.ui.fragments.AlertsListFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * The user's saved searches (alerts), reached from the account screen and alert notifications.
 */
public class AlertsListActivity extends DrawerActivity {

    @Inject
    RemoteConfig mRemoteConfig;

    public static Intent getIntent(Context context) {
        return new Intent(context, AlertsListActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.content_fragment_frame);
        setActionbarTitle(R.string.title_activity_alerts);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, new AlertsListFragment())
                    .commit();
        }
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_my_account;
    }
}
