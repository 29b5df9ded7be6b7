package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading through androidx.core's ResourcesCompat.
 */
public final class FontResources {

    /**
     * A cached-only request returns the cached font or null. With a callback the result arrives
     * through the callback; without one a font that cannot be loaded throws NotFoundException.
     */
    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, ResourcesCompat.FontCallback callback, Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        if (isCachedOnly) {
            return ResourcesCompat.getCachedFont(context, resId);
        }
        if (isRequestFromLayoutInflator) {
            return ResourcesCompat.getFont(context, resId, value, style, callback);
        }
        if (callback != null) {
            ResourcesCompat.getFont(context, resId, callback, handler);
            return null;
        }
        return ResourcesCompat.getFont(context, resId);
    }
}
