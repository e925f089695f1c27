package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * The launcher. Counts the app open, marks the app outdated when remote config names a newer
 * live version, then opens the intro on the first run, a deep link's screen above home, or home.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    RemoteConfig mRemoteConfig;

    @Inject
    SettingsRepository mSharedPrefs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        mSharedPrefs.addAppOpen();
        HorizontalApplication.IS_OUTDATED = mRemoteConfig.getCurrentLiveVersion() > getVersionCode();

        if (mSettingsBroker.mustShowIntro()) {
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            Intent deepLinkIntent = getDeepLinkIntent();

            if (deepLinkIntent != null) {
                // Home stays beneath the linked screen, so Back returns to it.
                startActivities(new Intent[]{MainActivity.getIntent(this), deepLinkIntent});
            } else {
                startActivity(MainActivity.getIntent(this));
            }
        }

        finish();
    }

    /**
     * The screen remote config maps the link's path to, or null without a link or a match.
     */
    private Intent getDeepLinkIntent() {
        Uri data = getIntent().getData();

        if (data == null || data.getPath() == null) {
            return null;
        }

        return mRemoteConfig.getIntentFromPath(data.getPath(), this);
    }

    private long getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
