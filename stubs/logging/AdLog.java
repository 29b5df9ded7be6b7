// Stand-in for Google Mobile Ads' internal log calls: warn and error.
package logging;

import android.util.Log;

public class AdLog {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
