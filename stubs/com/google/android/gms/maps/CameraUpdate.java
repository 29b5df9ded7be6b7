// Stand-in for Google Maps' CameraUpdate: the camera target that
// CameraUpdateFactory.newLatLngZoom made.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;

    public CameraUpdate(LatLng target) {
        this.target = target;
    }
}
