// Stand-in for Google Maps' GoogleMap: clear, addMarker and moveCamera. It keeps the markers
// added and the last camera target, and renders nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng cameraTarget;

    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions markerOptions) {
        markers.add(markerOptions);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }
}
