// Stand-in for Google Mobile Ads' BaseAdView (short name): a banner view; with no network every
// load reports no fill to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    public String adUnitId;
    public j3.a_2 adListener;

    public d_2(Context context) {
        super(context);
    }

    public void setAdSize(j3.e_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(j3.a_2 adListener) {
        this.adListener = adListener;
    }

    // loads the banner: without the test switch the load ends in no fill
    public void a(j3.d_2 request) {
        if (!j3.j_2.testFill) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.c(new LoadAdError()));
        }
    }
}
