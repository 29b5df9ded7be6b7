// Stand-in for Google Mobile Ads' wrapper of the native-ad-loaded listener.
package adbridge;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadedCallback {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeLoadedCallback(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
