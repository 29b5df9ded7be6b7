// Stand-in for Google Mobile Ads' native ad options parcel (renamed).
package adbridge;

import nativead.NativeOptions;

public class NativeOptionsParcel extends n4.nj {
    public NativeOptionsParcel(NativeOptions options) {
        super(options);
    }
}
