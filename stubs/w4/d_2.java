// Stand-in for Google Maps' OnMapReadyCallback: j is onMapReady(GoogleMap).
package w4;

public interface d_2 {
    void j(c_2 map);
}
