/*
 * Completes interstitial loads for Category. A loaded ad replaces category.interstitialAd and gets
 * a dismissal callback that loads the next one. A failed load nulls the field and, for the primary
 * unit, tries second_interstitial.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bravalia.army.village_map.Activity.Category;

import helper.ConfigLookup;

public class SecondInterstitialLoader extends InterstitialAdLoadCallback {
    public final Category category;
    /**
     * The unit id requested by this load, kept so a failure can tell primary from fallback.
     */
    public final String placement;

    public SecondInterstitialLoader(Category category, String placement) {
        this.category = category;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        category.interstitialAd = ad;
        ad.setFullScreenContentCallback(new SecondInterstitialLoadCallback(this));
    }

    // on failure of the "second_a_interstitial" unit, falls back to "second_interstitial"
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        category.interstitialAd = null;
        // matches needs the whole placement to fit the configured id read as a regex; a failed
        // fallback load retries again only if its id fits that pattern too.
        if (placement.matches(ConfigLookup.get(category, "second_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(category, "second_interstitial");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(category, nextUnit, new AdRequest(requestBuilder),
                    new SecondInterstitialLoader(category, nextUnit));
        }
    }
}
