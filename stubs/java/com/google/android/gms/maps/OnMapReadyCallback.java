// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps: its map needs Google Play services, which Robolectric has not).
package com.google.android.gms.maps;

/**
 * Told when a map fragment's map can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
