// Stand-in for Google Mobile Ads' request mapper: instance is the one mapper.
package adbridge;

import android.content.Context;

public class RequestMapper {
    public static final RequestMapper instance = new RequestMapper();

    public RequestData map(Context context, RequestData data) {
        return data;
    }
}
