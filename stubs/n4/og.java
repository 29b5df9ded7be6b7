// Stand-in for Google Mobile Ads' call that creates the native ad loader builder (q5_2).
package n4;

import android.content.Context;

import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

public class og {
    public og(cd0 client, Context context, String adUnitId, wa adapterCreator) {}

    public Object d(Context context, boolean b) {
        return new q5_2();
    }
}
