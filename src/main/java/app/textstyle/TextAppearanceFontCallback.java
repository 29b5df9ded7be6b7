/*
 * Receives the outcome of a font load: either the typeface, or a failure reason code.
 */
package app.textstyle;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}
