package app.listeners;

import com.bravalia.army.village_map.Activity.Category;

import helper.ConfigLookup;

public class SecondInterstitialLoader extends s3.b_2 {
    public final Category category;
    public final String placement;

    public SecondInterstitialLoader(Category category, String placement) {
        this.category = category;
        this.placement = placement;
    }

    @Override
    public void b(Object ad) {
        s3.a_2 interstitialAd = (s3.a_2) ad;
        category.interstitialAd = interstitialAd;
        interstitialAd.b(new SecondInterstitialLoadCallback(this));
    }

    // on failure of the "second_a_interstitial" unit, falls back to "second_interstitial"
    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        // Cleared first, so an earlier ad is not kept after a failed load.
        category.interstitialAd = null;
        // matches() reads the configured id as a whole-string regex; a failure of the fallback
        // unit ends the chain unless both ids match.
        if (placement.matches(ConfigLookup.get(category, "second_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(category, "second_interstitial");
            j3.d_2.a_2 requestBuilder = new j3.d_2.a_2();
            s3.a_2.a(category, nextUnit, new j3.d_2(requestBuilder),
                    new SecondInterstitialLoader(category, nextUnit));
        }
    }
}
