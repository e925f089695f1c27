// Stand-in for the analytics provider type of the com.oneafricamedia Analytics library (not served).
package com.oneafricamedia.library;

import java.util.HashMap;

/**
 * One destination of the events that Analytics dispatches.
 */
public interface AnalyticsProvider {

    void logEvent(String category, String action, String label, HashMap<String, String> extras);
}
