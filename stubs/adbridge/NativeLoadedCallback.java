// Stand-in for Google Mobile Ads' wrapper of the native-ad-loaded listener (renamed).
package adbridge;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadedCallback extends n4.co {
    public NativeLoadedCallback(NativeAd.OnNativeAdLoadedListener listener) {
        super(listener);
    }
}
