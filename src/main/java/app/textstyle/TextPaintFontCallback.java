/*
 * Decorates another font callback. On success it first applies the typeface to a TextPaint through
 * the TextAppearance, then forwards the result. On failure it only forwards the reason.
 */
package app.textstyle;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a fetched font to the paint before handing the result on.
 */
public final class TextPaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final TextPaint textPaint;
    public final TextAppearanceFontCallback fontCallback;

    public TextPaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.textAppearance = textAppearance;
        this.textPaint = textPaint;
        this.fontCallback = fontCallback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the delegate runs, so the delegate already sees the new
        // typeface on it.
        textAppearance.applyFontToPaint(textPaint, typeface);
        fontCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint is left unchanged.
        fontCallback.onFontRetrievalFailed(reason);
    }
}
