package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.fragments.BusinessDetailsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * One business and its listings, held by BusinessDetailsFragment. Opened with the business
 * itself, or with its id, in which case the business is fetched first.
 */
public class BusinessDetailsActivity extends DrawerActivity {
    private static final String EXTRA_BUSINESS = "business";
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String STATE_TITLE = "title";

    @Inject SettingsRepository mSharedPrefs;

    public static Intent getIntent(Context context, long businessId) {
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        intent.putExtra(EXTRA_BUSINESS_ID, businessId);
        return intent;
    }

    /**
     * The fragment answers a click on an advertiser logo itself, so canClickAdLogo is not read.
     */
    public static Intent getIntent(Context context, Listing business, boolean canClickAdLogo) {
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        intent.putExtra(EXTRA_BUSINESS, business);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.content_fragment_frame);
        setDisplayHomeAsUpEnabled(true);

        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) == null) {
            Listing business = getIntent().getParcelableExtra(EXTRA_BUSINESS);

            if (business != null) {
                showBusiness(business);
            } else {
                showProgress(R.string.dialog_progress_loading);
                Api.with(getBaseContext())
                    .listings(getIntent().getLongExtra(EXTRA_BUSINESS_ID, 0))
                    .into(new BusinessResponse())
                    .get();
            }
        } else {
            getSupportActionBar().setTitle(savedInstanceState.getCharSequence(STATE_TITLE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(STATE_TITLE, getSupportActionBar().getTitle());
    }

    private void showBusiness(Listing business) {
        getSupportActionBar().setTitle(business.getTitle());

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.layout_fragment_container, BusinessDetailsFragment.newInstance(business))
            .commitAllowingStateLoss();
    }

    private class BusinessResponse extends ListingFetchResponse {
        BusinessResponse() {
            super(BusinessDetailsActivity.this);
        }

        @Override
        protected void onListing(Listing business) {
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            showBusiness(business);
        }
    }
}
