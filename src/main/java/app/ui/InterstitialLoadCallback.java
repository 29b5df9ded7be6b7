/*
 * Receives the outcome of an interstitial load for PostPlaceActivity and writes it straight into
 * the activity's interstitialAd field. The field holds the loaded ad, or null after a failed load.
 */
package app.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bravalia.army.village_map.PostPlaceActivity;

import helper.ConfigLookup;

/**
 * Keeps PostPlaceActivity's loaded interstitial; on failure of the "third_a_interstitial" unit,
 * falls back once to "third_interstitial".
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PostPlaceActivity activity;
    public final String placement;

    public InterstitialLoadCallback(PostPlaceActivity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared first, so an ad from an earlier load never survives a later failure.
        activity.interstitialAd = null;
        // The placement is matched as a regular expression against the stored id. The fallback
        // callback carries the second unit's id as its placement, so its own failure normally ends
        // the chain.
        if (placement.matches(ConfigLookup.get(activity, "third_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(activity, "third_interstitial");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(activity, nextUnit, new AdRequest(requestBuilder),
                    new InterstitialLoadCallback(activity, nextUnit));
        }
    }
}
