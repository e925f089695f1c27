package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.fragments.BusinessesFragment;
import africa.roam.horizontal.utils.Constant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.inject.Inject;

/**
 * The user's own businesses, held by BusinessesFragment. A logged-in user adds a business with
 * the FAB.
 */
public class MyBusinessesActivity extends DrawerActivity {
    private static final String TAG_FRAGMENT = "businesses";

    @Inject UserBroker mUserBroker;

    private BusinessesFragment fragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyBusinessesActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.content_fragment_frame);
        setActionbarTitle(R.string.title_activity_my_businesses);

        if (savedInstanceState == null) {
            fragment = BusinessesFragment.newInstance(ListingListType.MINE, null);
            getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment_container, fragment, TAG_FRAGMENT)
                .commit();
        } else {
            fragment = (BusinessesFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        }

        if (mUserBroker.isLoggedIn()) {
            FloatingActionButton fab = getFab();
            fab.setImageResource(android.R.drawable.ic_input_add);
            fab.setOnClickListener(new AddBusinessClickListener());
        }
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_my_account;
    }

    private class AddBusinessClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Started from the fragment, so its result (ACTIVITY_ID_CREATE_BUSINESS) reloads the list there.
            fragment.startActivityForResult(
                ListingCreateActivity.getBusinessIntent(MyBusinessesActivity.this, null),
                Constant.ACTIVITY_ID_CREATE_BUSINESS);
        }
    }
}
