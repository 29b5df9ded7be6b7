// Stand-in for Google Mobile Ads' request params: d is the test device list.
package n4;

import java.util.ArrayList;
import java.util.List;

public class wg {
    public final List<String> d = new ArrayList<>();
}
