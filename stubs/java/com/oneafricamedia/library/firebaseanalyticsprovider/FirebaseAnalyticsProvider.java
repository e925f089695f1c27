// Stand-in for com.oneafricamedia.library.firebaseanalyticsprovider.FirebaseAnalyticsProvider (not served).
package com.oneafricamedia.library.firebaseanalyticsprovider;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oneafricamedia.library.AnalyticsProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs each event to FirebaseAnalytics under its action, with the category, label and extras as
 * parameters.
 */
public class FirebaseAnalyticsProvider implements AnalyticsProvider {

    private final FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalyticsProvider(Application application) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void logEvent(String category, String action, String label, HashMap<String, String> extras) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                params.putString(extra.getKey(), extra.getValue());
            }
        }
        mFirebaseAnalytics.logEvent(action, params);
    }
}
