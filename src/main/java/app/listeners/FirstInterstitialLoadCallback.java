package app.listeners;

import com.bravalia.army.village_map.Activity.Home_Activity;

import helper.ConfigLookup;

/**
 * Attached to each loaded ad by FirstInterstitialLoader.
 */
public class FirstInterstitialLoadCallback extends j3.h_2 {
    public final FirstInterstitialLoader loader;

    public FirstInterstitialLoadCallback(FirstInterstitialLoader loader) {
        this.loader = loader;
    }

    // loads a new interstitial for the "first_a_interstitial" unit
    @Override
    public void a() {
        // Always restarts from the first_a_interstitial unit, whichever unit the finished ad came
        // from.
        Home_Activity context = loader.activity;
        String nextUnit = ConfigLookup.get(context, "first_a_interstitial");
        j3.d_2.a_2 requestBuilder = new j3.d_2.a_2();
        s3.a_2.a(context, nextUnit, new j3.d_2(requestBuilder),
                new FirstInterstitialLoader(context, nextUnit));
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {}

    @Override
    public void c() {}

    @Override
    public void d() {}
}
