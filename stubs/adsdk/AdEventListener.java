// Stand-in for Google Mobile Ads' AdListener (renamed): hands the failure on to onLoadFailed.
package adsdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onLoadFailed(error);
    }

    public void onLoadFailed(LoadAdError error) {}
}
