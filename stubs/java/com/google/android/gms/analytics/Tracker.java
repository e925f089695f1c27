// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics: its implementation is not served).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Keeps its settings and writes each hit to the log instead of sending it.
 */
public class Tracker {

    private double mSampleRate = 100.0d;

    public void setSampleRate(double sampleRate) {
        mSampleRate = sampleRate;
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void send(Map<String, String> params) {
        if (mSampleRate > 0) {
            Log.d("Tracker", String.valueOf(params));
        }
    }
}
