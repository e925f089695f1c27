package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.fragments.BusinessesFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * The businesses matching a set of filters, held by BusinessesFragment.
 */
public class BusinessDirectoryActivity extends DrawerActivity {
    private static final String EXTRA_FILTERS = "filters";

    public static Intent getIntent(Context context, HashMap<String, String> filters) {
        Intent intent = new Intent(context, BusinessDirectoryActivity.class);
        intent.putExtra(EXTRA_FILTERS, filters);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_fragment_frame);
        setActionbarTitle(R.string.title_activity_business_directory);
        setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            HashMap<String, String> filters = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_FILTERS);

            getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment_container, BusinessesFragment.newInstance(ListingListType.STANDARD, filters))
                .commit();
        }
    }
}
