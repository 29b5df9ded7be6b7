// Stand-in for Google Maps' MarkerOptions: u is position(LatLng).
package y4;

import com.google.android.gms.maps.model.LatLng;

public final class d_2 {
    public LatLng position;

    public void u(LatLng latLng) {
        position = latLng;
    }
}
