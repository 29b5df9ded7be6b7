// Stand-in for Google Maps' MarkerOptions: the marker's position.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;

    public void position(LatLng latLng) {
        position = latLng;
    }
}
