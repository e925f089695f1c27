package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.ui.fragments.ListingListFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The listings that match a saved search (alert), under the alert's title.
 */
public class AlertListingsActivity extends DrawerActivity {

    public static Intent getIntent(Context context, Alert alert) {
        Intent intent = new Intent(context, AlertListingsActivity.class);
        intent.putExtra(FilterActivity.EXTRA_ALERT, alert);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Alert alert = getIntent().getParcelableExtra(FilterActivity.EXTRA_ALERT);

        setContentView(R.layout.content_fragment_frame);
        setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(alert.getTitle());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, ListingListFragment.newInstance(alert.getFilters()))
                    .commit();
        }
    }
}
