// Stand-in for Google Mobile Ads' request params (renamed): testDevices is the test device list.
package adbridge;

import java.util.List;

public class RequestParams extends n4.wg {
    public final List<String> testDevices = d;
}
