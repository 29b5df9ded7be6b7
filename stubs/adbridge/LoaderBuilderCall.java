// Stand-in for Google Mobile Ads' call that creates the native ad loader builder (q5_2).
package adbridge;

import android.content.Context;

import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

public class LoaderBuilderCall {
    public LoaderBuilderCall(AdClientApi client, Context context, String adUnitId, wa adapterCreator) {}

    public Object resolve(Context context, boolean b) {
        return new q5_2();
    }
}
