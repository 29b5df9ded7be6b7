// Stand-in for Google Mobile Ads' internal log calls: l warns, i logs an error.
package t;

import android.util.Log;

public class f_2 {
    public static void l(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
