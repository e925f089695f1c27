// Stand-in for com.oneafricamedia.library.Analytics (the maker's analytics library, not served).
package com.oneafricamedia.library;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands each logged event on to every provider added through the Builder. In development mode the
 * events go to no provider; in debug mode each event is also written to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    private final List<AnalyticsProvider> mProviders;
    private boolean mDevelopmentMode;
    private boolean mDebug;

    private Analytics(List<AnalyticsProvider> providers) {
        mProviders = providers;
    }

    public void setDevelopmentMode(boolean developmentMode) {
        mDevelopmentMode = developmentMode;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void logEvent(String category, String action, String label, HashMap<String, String> extras) {
        if (mDebug) {
            Log.d(TAG, category + " / " + action + " / " + label + " " + extras);
        }
        if (mDevelopmentMode) {
            return;
        }
        for (AnalyticsProvider provider : mProviders) {
            provider.logEvent(category, action, label, extras);
        }
    }

    public static class Builder {

        private final List<AnalyticsProvider> mProviders = new ArrayList<>();

        public Builder addProvider(AnalyticsProvider provider) {
            mProviders.add(provider);
            return this;
        }

        public Analytics create() {
            return new Analytics(new ArrayList<>(mProviders));
        }
    }
}
