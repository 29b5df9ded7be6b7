// Stand-in for Google Maps' CameraUpdateFactory: a is newLatLngZoom.
package w4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public static CameraUpdate a(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng);
    }
}
