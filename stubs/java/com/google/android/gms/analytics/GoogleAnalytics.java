// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics: its implementation is not served).
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Hands out Trackers; no hit leaves the device.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
