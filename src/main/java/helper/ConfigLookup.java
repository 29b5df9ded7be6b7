package helper;

import android.content.Context;

/**
 * Reads the ad-unit ids that the splash screen stored from the "ID" node, by key, from the
 * "villageMap" preferences. A key never stored reads as "".
 */
public class ConfigLookup {
    public static String get(Context context, String key) {
        return context.getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString(key, "");
    }
}
