package app.listeners;

import com.bravalia.army.village_map.Activity.Category;

import helper.ConfigLookup;

/**
 * Attached to each loaded ad by SecondInterstitialLoader.
 */
public class SecondInterstitialLoadCallback extends j3.h_2 {

    public final SecondInterstitialLoader loader;

    public SecondInterstitialLoadCallback(SecondInterstitialLoader loader) {
        this.loader = loader;
    }

    // loads a new interstitial for the "second_a_interstitial" unit
    @Override
    public void a() {
        // Always restarts from the second_a_interstitial unit, whichever unit the finished ad came
        // from.
        Category context = loader.category;
        String nextUnit = ConfigLookup.get(context, "second_a_interstitial");
        j3.d_2.a_2 requestBuilder = new j3.d_2.a_2();
        s3.a_2.a(context, nextUnit, new j3.d_2(requestBuilder),
                new SecondInterstitialLoader(context, nextUnit));
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {}

    @Override
    public void c() {}

    @Override
    public void d() {}
}
