package africa.roam.horizontal.analytics;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.repositories.SettingsRepository;

import javax.inject.Inject;

/**
 * Keeps the trail of logged analytics events (the user path) and sends it with a debug event when
 * something goes wrong, then starts a new trail.
 */
public class AnalyticsDebugger {

    @Inject
    SettingsRepository mSharedPrefs;

    private AnalyticsDebugger() {
        HorizontalApplication.component().inject(this);
    }

    public static AnalyticsDebugger init() {
        return new AnalyticsDebugger();
    }

    /**
     * Called by AnalyticsBuilder.log for every event, so it must not log an event itself.
     */
    public void addPath(AnalyticsBuilder builder) {
        mSharedPrefs.addUserPath(builder.toString().trim(), "log");
    }

    public void log(String action, String label) {
        AnalyticsBuilder.init()
                .setCategory(AnalyticsKeys.CATEGORY_DEBUG)
                .setAction(action)
                .setLabel(label)
                .addOneTimeExtra("log", mSharedPrefs.getUserPath())
                .log();
        mSharedPrefs.resetUserPath();
    }
}
