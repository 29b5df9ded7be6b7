/*
 * Refills Category's interstitial after each dismissal by loading the second_a_interstitial unit
 * with a new SecondInterstitialLoader, which stores the ad and attaches a callback like this one.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bravalia.army.village_map.Activity.Category;

import helper.ConfigLookup;

public class SecondInterstitialLoadCallback extends FullScreenContentCallback {

    public final SecondInterstitialLoader loader;

    public SecondInterstitialLoadCallback(SecondInterstitialLoader loader) {
        this.loader = loader;
    }

    // loads a new interstitial for the "second_a_interstitial" unit
    @Override
    public void onAdDismissedFullScreenContent() {
        // The unit id comes from ConfigLookup each time, not from loader.placement, so a chain
        // that fell back returns to the second_a unit after its next dismissal.
        Category context = loader.category;
        String nextUnit = ConfigLookup.get(context, "second_a_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, nextUnit, new AdRequest(requestBuilder),
                new SecondInterstitialLoader(context, nextUnit));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
