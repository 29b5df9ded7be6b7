// Stand-in for Google Mobile Ads' InterstitialAd: with no network every load reports no fill on
// the main thread; only j3.j_2.testFill makes it deliver an ad, which is dismissed once shown.
package s3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    public j3.h_2 callback;
    // set when the ad was shown, for tests
    public boolean shown;

    public static void a(Context context, String adUnitId, j3.d_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (j3.j_2.testFill) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new LoadAdError());
            }
        });
    }

    public void b(j3.h_2 callback) {
        this.callback = callback;
    }

    // nothing stays on screen, so the ad reports that it showed, then that it was dismissed
    public void d(Activity activity) {
        shown = true;
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
