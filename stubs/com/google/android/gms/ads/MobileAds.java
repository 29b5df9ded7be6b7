// Stand-in for Google Mobile Ads' MobileAds: initialize reports completion with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    // Set only by tests: makes interstitial and native loads deliver an ad instead of no fill.
    public static boolean testFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> Collections.emptyMap()));
    }
}
