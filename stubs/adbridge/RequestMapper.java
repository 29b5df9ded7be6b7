// Stand-in for Google Mobile Ads' request mapper (renamed): map hands on to a(ctx, data).
package adbridge;

import android.content.Context;

public class RequestMapper extends n4.fg {
    public static final RequestMapper instance = new RequestMapper();

    public n4.xg map(Context context, RequestData data) {
        return a(context, data);
    }
}
