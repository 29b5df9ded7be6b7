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
    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, FontCallback callback, Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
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

    public abstract static class FontCallback extends ResourcesCompat.FontCallback {
        public abstract void onRetrieved(Typeface typeface);

        public abstract void onFailed(int reason);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onRetrieved(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        /**
         * Posts onFailed(reason) to the handler, or to the main thread when it is null.
         */
        public final void failAsync(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }
}
