// Stand-in for Google Mobile Ads' built native ad loader: with no network k0 reports no fill to
// the ad listener on the main thread; only MobileAds.testFill makes it deliver a native ad.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import adbridge.RequestData;

public class k7_2 {
    public final l7_2 loader;

    public k7_2(l7_2 loader) {
        this.loader = loader;
    }

    public void k0(RequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.testFill && loader.loadedListener != null) {
                loader.loadedListener.listener.onNativeAdLoaded(new NativeAd("Test native ad"));
            } else if (!MobileAds.testFill && loader.adListener != null) {
                loader.adListener.listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
