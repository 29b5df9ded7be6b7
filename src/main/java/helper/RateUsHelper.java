package helper;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bravalia.army.village_map.R;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

import n4.co;
import n4.fg;
import n4.og;
import n4.qg;
import n4.wg;
import n4.xg;

import nativeui.NativeAdInflater;

/**
 * State of Home's rate-us dialog: Home_Activity.onBackPressed builds the dialog and the jump
 * animation into these fields, and the dialog's two listeners read them.
 */
public class RateUsHelper {
    public Context context;
    public Dialog dialog;
    public Animation jumpAnimation;

    public RateUsHelper(Context context) {
        this.context = context;
    }

    /**
     * Requests a native ad for the unit id into the dialog's google_native_lay1 frame, with the
     * same loader chain as Home_Activity.loadNativeAd but no fallback unit.
     */
    public void loadNativeAd(String id) {
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.google_native_lay1);
        q5_2 adLoader = (q5_2) new og(qg.f.b, context, id, new wa()).d(context, false);
        try {
            adLoader.r4(new co(new NativeAdInflater(context, frameLayout)));
            j3.c_2 nativeLoader = new j3.c_2(context, adLoader.b(), fg.a);
            nativeLoader.c.k0(nativeLoader.a.a(nativeLoader.b, new xg(new wg())));
        } catch (RemoteException e) {
            t.f_2.i("Failed to load ad.", e);
        }
    }
}
