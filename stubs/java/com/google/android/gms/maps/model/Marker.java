// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps: its map needs Google Play services, which Robolectric has not).
package com.google.android.gms.maps.model;

/**
 * A marker on the map, made from its options.
 */
public final class Marker {

    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }
}
