/*
 * Appends the prefix, then the package name, to the given builder and parses the text as a Uri;
 * the builder is modified, so callers pass a fresh one.
 */
package app.ui;

import android.net.Uri;

public final class MapIntentHelper {

    public static Uri buildMapUri(StringBuilder builder, String marketUrlPrefix, String packageName) {
        builder.append(marketUrlPrefix);
        builder.append(packageName);
        return Uri.parse(builder.toString());
    }
}
