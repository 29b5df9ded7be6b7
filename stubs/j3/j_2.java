// Stand-in for Google Mobile Ads' MobileAds: initialize reports completion with no adapters.
package j3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class j_2 {
    // Set only by tests: makes interstitial and native loads deliver an ad instead of no fill.
    public static boolean testFill;

    public static void a(Context context, o3.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(() -> Collections.emptyMap()));
    }
}
