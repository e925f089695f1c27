package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.fragments.ReleaseNotesListFragment;
import africa.roam.horizontal.utils.IntentUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * What's new: the release notes, and while the app is outdated a button to update it from the
 * store. When the update is required, leaving asks for confirmation first.
 */
public class UpgradeActivity extends BaseActivity {

    private static final String EXTRA_MUST_UPGRADE = "must_upgrade";

    @Inject
    SettingsRepository mSharedPrefs;

    private boolean mustUpgrade;

    public static Intent getIntent(Context context, boolean mustUpgrade) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra(EXTRA_MUST_UPGRADE, mustUpgrade);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        mustUpgrade = getIntent().getBooleanExtra(EXTRA_MUST_UPGRADE, false);

        setContentView(R.layout.activity_upgrade);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.text_whats_new);

        View updateButton = findViewById(R.id.button_update);
        updateButton.setVisibility(HorizontalApplication.IS_OUTDATED ? View.VISIBLE : View.GONE);
        updateButton.setOnClickListener(new UpdateClickListener());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, new ReleaseNotesListFragment())
                    .commit();
        }
    }

    @Override
    protected boolean shouldShowConfirm() {
        return mustUpgrade;
    }

    @Override
    protected int getConfirmExitMessageResId() {
        return R.string.dialog_message_upgrade;
    }

    private class UpdateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

            IntentUtils.showExternal(UpgradeActivity.this, IntentUtils.getWebIntent(storeUrl),
                    getString(R.string.error_no_app_website), storeUrl);
        }
    }
}
