// Stand-in for Google Maps' GoogleMap: b is clear, a is addMarker, d is moveCamera. It keeps the
// markers added and the last camera target, and renders nothing.
package w4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import y4.d_2;

public final class c_2 {
    public final List<d_2> markers = new ArrayList<>();
    public LatLng cameraTarget;

    public void b() {
        markers.clear();
    }

    public void a(d_2 markerOptions) {
        markers.add(markerOptions);
    }

    public void d(CameraUpdate update) {
        cameraTarget = update.target;
    }
}
