package nativeui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the frame it was given, replacing whatever the frame held.
 */
public class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final FrameLayout frameLayout;

    public NativeAdInflater(Context context, FrameLayout frameLayout) {
        this.context = context;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TextView headlineView = new TextView(context);
        headlineView.setText(nativeAd.headline);
        frameLayout.removeAllViews();
        frameLayout.addView(headlineView);
    }
}
