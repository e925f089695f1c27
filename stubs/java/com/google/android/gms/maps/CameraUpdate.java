// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps: its map needs Google Play services, which Robolectric has not).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the map's camera moves: a target and a zoom level.
 */
public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }
}
