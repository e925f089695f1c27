package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.fragments.SettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The drawer's settings screen; SettingsFragment holds the settings.
 */
public class SettingsActivity extends DrawerActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        setActionbarTitle(R.string.activity_title_settings);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_container, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_settings;
    }
}
