package helper;

import android.content.Context;

/**
 * Keeps a click count under the given key in the "villageMap" preferences, so the even/odd ad
 * pacing carries on across screens and launches.
 */
public class ClickEventLogger {
    /** Returns the stored count, 0 when none was stored. */
    public static int getCount(Context context, String key) {
        return context.getSharedPreferences("villageMap", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** Stores count as the new value. */
    public static void saveCount(Context context, String key, int count) {
        context.getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putInt(key, count).apply();
    }
}
