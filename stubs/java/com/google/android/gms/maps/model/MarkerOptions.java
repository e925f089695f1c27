// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps: its map needs Google Play services, which Robolectric has not).
package com.google.android.gms.maps.model;

/**
 * The position and title of a marker to add.
 */
public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }
}
