// Stand-in for Google Mobile Ads' request params: the test device list.
package adbridge;

import java.util.ArrayList;

import java.util.List;

public class RequestParams {
    public final List<String> testDevices = new ArrayList<>();
}
