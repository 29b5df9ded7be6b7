// Stand-in for Google Mobile Ads' BaseAdView: a banner view; with no network every load reports
// no fill to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // loads the banner: without the test switch the load ends in no fill
    public void loadAd(AdRequest request) {
        if (!MobileAds.testFill) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError()));
        }
    }
}
