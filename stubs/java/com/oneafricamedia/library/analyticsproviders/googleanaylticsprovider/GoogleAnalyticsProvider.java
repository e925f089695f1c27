// Stand-in for com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider.GoogleAnalyticsProvider (not served).
package com.oneafricamedia.library.analyticsproviders.googleanaylticsprovider;

import com.google.android.gms.analytics.Tracker;
import com.oneafricamedia.library.AnalyticsProvider;

import java.util.HashMap;

/**
 * Sends each event as a Google Analytics event hit through its Tracker.
 */
public class GoogleAnalyticsProvider implements AnalyticsProvider {

    private final Tracker mTracker;

    public GoogleAnalyticsProvider(Tracker tracker) {
        mTracker = tracker;
    }

    @Override
    public void logEvent(String category, String action, String label, HashMap<String, String> extras) {
        HashMap<String, String> hit = new HashMap<>();
        if (extras != null) {
            hit.putAll(extras);
        }
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        mTracker.send(hit);
    }
}
