// Stand-in for Google Mobile Ads' AdView (short name).
package j3;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class g_2 extends BaseAdView {
    public g_2(Context context) {
        super(context);
    }
}
