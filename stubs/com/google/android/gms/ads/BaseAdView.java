// Stand-in for Google Mobile Ads' BaseAdView: loadAd hands on to a(request).
package com.google.android.gms.ads;

import android.content.Context;

public class BaseAdView extends d_2 {
    public BaseAdView(Context context) {
        super(context);
    }

    public void loadAd(j3.d_2 request) {
        a(request);
    }
}
