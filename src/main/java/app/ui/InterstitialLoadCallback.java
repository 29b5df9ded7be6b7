package app.ui;

import com.bravalia.army.village_map.PostPlaceActivity;

import helper.ConfigLookup;

/**
 * Keeps PostPlaceActivity's loaded interstitial; on failure of the "third_a_interstitial" unit,
 * falls back once to "third_interstitial".
 */
public class InterstitialLoadCallback extends s3.b_2 {
    public final PostPlaceActivity activity;
    public final String placement;

    public InterstitialLoadCallback(PostPlaceActivity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void b(Object ad) {
        activity.interstitialAd = (s3.a_2) ad;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        activity.interstitialAd = null;
        // matches() reads the configured id as a whole-string regex; a failure of the fallback
        // unit ends the chain unless both ids match.
        if (placement.matches(ConfigLookup.get(activity, "third_a_interstitial"))) {
            String nextUnit = ConfigLookup.get(activity, "third_interstitial");
            j3.d_2.a_2 requestBuilder = new j3.d_2.a_2();
            s3.a_2.a(activity, nextUnit, new j3.d_2(requestBuilder),
                    new InterstitialLoadCallback(activity, nextUnit));
        }
    }
}
