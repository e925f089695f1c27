package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.fragments.TheatreListFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The theatres showing a movie listing, with their show times, held by TheatreListFragment.
 */
public class TheatresActivity extends BaseActivity {
    private static final String EXTRA_LISTING = "listing";

    public static Intent newIntent(Context context, Listing listing) {
        Intent intent = new Intent(context, TheatresActivity.class);
        intent.putExtra(EXTRA_LISTING, listing);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar_fragment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        getSupportActionBar().setTitle(listing.getTitle());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment_container, TheatreListFragment.newInstance(listing.getId()))
                .commit();
        }
    }
}
