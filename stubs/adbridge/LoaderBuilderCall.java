// Stand-in for Google Mobile Ads' call that creates the native ad loader builder (renamed).
package adbridge;

import android.content.Context;

import com.google.android.gms.internal.ads.wa;

public class LoaderBuilderCall extends n4.og {
    public LoaderBuilderCall(n4.cd0 client, Context context, String adUnitId, wa adapterCreator) {
        super(client, context, adUnitId, adapterCreator);
    }

    public Object resolve(Context context, boolean b) {
        return d(context, b);
    }
}
