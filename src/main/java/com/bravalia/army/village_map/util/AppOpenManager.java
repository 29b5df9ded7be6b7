package com.bravalia.army.village_map.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import helper.ConfigLookup;

/**
 * Loads a full-screen ad for the "app_open" unit when constructed and shows it over the given
 * activity once it has loaded. A failed load shows nothing.
 */
public class AppOpenManager extends InterstitialAdLoadCallback {
    public final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        InterstitialAd.load(activity, ConfigLookup.get(activity, "app_open"), new AdRequest(new AdRequest.Builder()), this);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
