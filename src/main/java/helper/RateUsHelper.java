package helper;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bravalia.army.village_map.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.wa;

import adbridge.ClientApiHolder;
import adbridge.LoaderBuilderCall;
import adbridge.NativeLoadedCallback;
import adbridge.RequestData;
import adbridge.RequestMapper;
import adbridge.RequestParams;
import logging.AdLog;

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
        FrameLayout frameLayout = dialog.findViewById(R.id.google_native_lay1);
        q5_2 loaderBuilder = (q5_2) new LoaderBuilderCall(ClientApiHolder.instance.clientApi, context, id, new wa()).resolve(context, false);
        try {
            loaderBuilder.r4(new NativeLoadedCallback(new NativeAdInflater(context, frameLayout)));
            AdLoader nativeLoader = new AdLoader(context, loaderBuilder.b(), RequestMapper.instance);
            nativeLoader.loaderService.k0(nativeLoader.requestMapper.map(nativeLoader.context, new RequestData(new RequestParams())));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
