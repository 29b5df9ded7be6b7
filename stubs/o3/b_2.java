// Stand-in for Google Mobile Ads' InitializationStatus: the adapter status map.
package o3;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> j();
}
