// Stand-in for Google Mobile Ads' AdView (renamed).
package adsdk;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
