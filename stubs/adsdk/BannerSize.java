// Stand-in for Google Mobile Ads' AdSize (renamed): the adaptive banner size.
package adsdk;

import android.content.Context;

public class BannerSize {
    public static j3.e_2 getAdaptiveSize(Context context, int width) {
        return j3.e_2.a(context, width);
    }
}
