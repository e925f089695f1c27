// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps: its map needs Google Play services, which Robolectric has not).
package com.google.android.gms.maps;

/**
 * Which gestures the map answers.
 */
public class UiSettings {

    private boolean mAllGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }
}
