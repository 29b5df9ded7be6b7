// Stand-in for Google Mobile Ads' native ad options parcel.
package adbridge;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeOptionsParcel {
    public NativeOptionsParcel(NativeAdOptions options) {
    }
}
