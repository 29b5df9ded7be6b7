package app.listeners;

import com.bravalia.army.village_map.Activity.Home_Activity;

import helper.ConfigLookup;

public class FirstInterstitialLoader extends s3.b_2 {
    public final Home_Activity activity;
    public final String placement;

    public FirstInterstitialLoader(Home_Activity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void b(Object ad) {
        s3.a_2 interstitialAd = (s3.a_2) ad;
        activity.interstitialAd = interstitialAd;
        interstitialAd.b(new FirstInterstitialLoadCallback(this));
    }

    // on failure of the "first_a_interstitial" unit, falls back to "first_interstitial"
    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        // Cleared first, so an earlier ad is not kept after a failed load.
        activity.interstitialAd = null;
        // matches() reads the configured id as a whole-string regex; a failure of the fallback
        // unit ends the chain unless both ids match.
        if (placement.matches(ConfigLookup.get(activity, "first_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(activity, "first_interstitial");
            j3.d_2.a_2 requestBuilder = new j3.d_2.a_2();
            s3.a_2.a(activity, nextUnit, new j3.d_2(requestBuilder),
                    new FirstInterstitialLoader(activity, nextUnit));
        }
    }
}
