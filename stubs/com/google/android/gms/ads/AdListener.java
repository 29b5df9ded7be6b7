// Stand-in for Google Mobile Ads' AdListener: hands the failure on to onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener extends j3.a_2 {
    @Override
    public void c(e_2 error) {
        onAdFailedToLoad((LoadAdError) error);
    }

    public void onAdFailedToLoad(LoadAdError error) {}
}
