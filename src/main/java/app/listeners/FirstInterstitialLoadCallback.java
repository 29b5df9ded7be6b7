/*
 * Keeps an interstitial ready on the home screen: once a shown ad is dismissed, it requests a
 * replacement for the first_a_interstitial unit through a fresh FirstInterstitialLoader.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bravalia.army.village_map.Activity.Home_Activity;

import helper.ConfigLookup;

public class FirstInterstitialLoadCallback extends FullScreenContentCallback {
    public final FirstInterstitialLoader loader;

    public FirstInterstitialLoadCallback(FirstInterstitialLoader loader) {
        this.loader = loader;
    }

    // loads a new interstitial for the "first_a_interstitial" unit
    @Override
    public void onAdDismissedFullScreenContent() {
        // The unit id is looked up again on each dismissal rather than reused from
        // loader.placement, so after a fallback load the chain returns to the first_a unit.
        Home_Activity context = loader.activity;
        String nextUnit = ConfigLookup.get(context, "first_a_interstitial");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, nextUnit, new AdRequest(requestBuilder),
                new FirstInterstitialLoader(context, nextUnit));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
