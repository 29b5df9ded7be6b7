// Stand-in for Google Mobile Ads' wrapper of the native-ad-loaded listener.
package n4;

import com.google.android.gms.ads.nativead.NativeAd;

public class co {
    public final NativeAd.OnNativeAdLoadedListener a;

    public co(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
