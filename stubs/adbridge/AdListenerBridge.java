// Stand-in for Google Mobile Ads' wrapper of the AdListener on a native ad loader.
package adbridge;

import com.google.android.gms.ads.AdListener;

public class AdListenerBridge {
    public final AdListener listener;

    public AdListenerBridge(AdListener listener) {
        this.listener = listener;
    }
}
