/*
 * Receives the result of a home-screen interstitial load. Success stores the ad on the activity
 * and arms reload-on-dismiss. Failure clears the ad and may retry on the first_interstitial unit.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bravalia.army.village_map.Activity.Home_Activity;

import helper.ConfigLookup;

public class FirstInterstitialLoader extends InterstitialAdLoadCallback {
    public final Home_Activity activity;
    /**
     * The unit id this load was requested for; onAdFailedToLoad compares it to tell the primary
     * attempt from the fallback.
     */
    public final String placement;

    public FirstInterstitialLoader(Home_Activity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FirstInterstitialLoadCallback(this));
    }

    // on failure of the "first_a_interstitial" unit, falls back to "first_interstitial"
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // String.matches reads the configured id as a regular expression and needs a full match; a
        // fallback failure retries again only if its id also matches that pattern.
        if (placement.matches(ConfigLookup.get(activity, "first_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(activity, "first_interstitial");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(activity, nextUnit, new AdRequest(requestBuilder),
                    new FirstInterstitialLoader(activity, nextUnit));
        }
    }
}
