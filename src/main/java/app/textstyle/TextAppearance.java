/*
 * Reads a text appearance style into fields once, in the constructor, then resolves a typeface on
 * demand and applies typeface, size, color, shadow and letter spacing to a TextPaint. typeface and
 * typefaceLoaded are shared state: getFont loads synchronously and caches, fetchFont loads
 * asynchronously and reports through a callback, and both mark the load finished even on failure.
 * applyFont picks between them, and applyFontFallback supplies a system family when no font
 * resource loaded; applyToPaint is the full entry point.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import compat.FontResources;
import styles.StyleableAttrs;

public class TextAppearance {
    private static final String TAG = "TextAppearance";

    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Once true, getFont returns the cached typeface without loading again and fetchFont reports
     * at once; failures also set it, so they are not retried.
     */
    public boolean typefaceLoaded = false;
    public final String fontFamilyName;
    /**
     * Not final, unlike the other style values; applyFontToPaint reads it at call time.
     */
    public float textSize;
    public final boolean hasLetterSpacing;
    public final int fontResId;
    public final int fontFamilyIndex;
    public final int textStyle;

    public final float letterSpacing;
    public Typeface typeface;

    public TextAppearance(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.TEXT_APPEARANCE);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = ResourceHelper.getColorStateList(context, attributes, 3);

        ResourceHelper.getColorStateList(context, attributes, 4);
        ResourceHelper.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        this.fontFamilyIndex = attributes.getInt(1, 1);
        // Prefers the attribute at position 12 and uses 10 only when 12 is unset; the resource id
        // and family name below both come from the chosen position.
        int fontFamilyAttr = 12;
        if (!attributes.hasValue(fontFamilyAttr)) {
            fontFamilyAttr = 10;
        }
        this.fontResId = attributes.getResourceId(fontFamilyAttr, 0);
        this.fontFamilyName = attributes.getString(fontFamilyAttr);
        attributes.getBoolean(14, false);
        this.shadowColor = ResourceHelper.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        // Recycled before the letter spacing lookup; the array must not be read after this.
        attributes.recycle();

        // On releases before API 21, letter spacing is marked absent and zero, so applyFontToPaint
        // never sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray spacingAttributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.LETTER_SPACING_APPEARANCE);
            this.hasLetterSpacing = spacingAttributes.hasValue(0);
            this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
            spacingAttributes.recycle();
            return;
        }
        this.hasLetterSpacing = false;
        this.letterSpacing = 0.0f;
    }

    public Typeface getFont(Context context) {
        if (typefaceLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                TypedValue typedValue = new TypedValue();
                // No callback is passed, so the font comes back directly; the style bits are then
                // applied through Typeface.create. A restricted context skips loading.
                Typeface font = !context.isRestricted() ? FontResources.loadFont(context, this.fontResId, typedValue, 0, null, null, false, false) : null;
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // Other exceptions are only logged with the family name; the two caught above are
                // dropped silently. Either way the fallback below runs.
                Log.d(TAG, new StringBuilder("Error loading font ").append(this.fontFamilyName).toString(), e);
            }
        }
        applyFontFallback();
        this.typefaceLoaded = true;
        return this.typeface;
    }

    public void fetchFont(Context context, final TextAppearanceFontCallback fontCallback) {
        // Resolves what is available now first, so this.typeface is set before any callback; when
        // hasFont succeeds, getFont marks the load finished and the callback fires at once.
        if (hasFont(context)) {
            getFont(context);
        } else {
            applyFontFallback();
        }
        int resId = this.fontResId;
        // With no font resource there is nothing to fetch, so the fallback typeface is reported as
        // final.
        if (resId == 0) typefaceLoaded = true;
        if (typefaceLoaded) {
            // The second argument is true for a result delivered during this call and false from
            // the asynchronous success path below.
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.typefaceLoaded = true;
                    fontCallback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.typefaceLoaded = true;
                    fontCallback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };

            if (context.isRestricted()) {
                // A restricted context is reported through the same callback as a
                // security-violation failure instead of loading.
                callback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                FontResources.loadFont(context, resId, new TypedValue(), 0, callback, null, false, false);
            }
        } catch (Resources.NotFoundException ignored) {
            // NotFoundException maps to font-not-found; any other exception is logged and maps to
            // a load error; both mark the load finished.
            this.typefaceLoaded = true;
            fontCallback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d(TAG, new StringBuilder("Error loading font ").append(this.fontFamilyName).toString(), e);
            this.typefaceLoaded = true;
            fontCallback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public final boolean hasFont(Context context) {
        int resId = this.fontResId;
        TypedValue typedValue = new TypedValue();
        // True only when loadFont, called with its final flag set, returns a font; a zero resource
        // id or restricted context answers false without calling it.
        Typeface font = (resId == 0 || context.isRestricted()) ? null : FontResources.loadFont(context, resId, typedValue, 0, null, null, false, true);

        if (font != null) {
            return true;
        }

        return false;
    }

    public void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        // An available font goes onto the paint now; otherwise the fallback is applied first so
        // the paint is usable, then fetchFont starts with a TextPaintFontCallback wrapping this
        // paint and the caller's callback.
        if (hasFont(context)) {
            applyFontToPaint(textPaint, getFont(context));
        } else {
            applyFontFallback();
            applyFontToPaint(textPaint, this.typeface);
            fetchFont(context, new TextPaintFontCallback(this, textPaint, fontCallback));
        }
    }

    public final void applyFontFallback() {

        // Acts only while no typeface is set, so a loaded font is never replaced here.
        if (this.typeface == null) {
            String familyName = this.fontFamilyName;
            if (familyName != null) {
                this.typeface = Typeface.create(familyName, this.textStyle);
            }
        }
        if (this.typeface == null) {
            // Index 1 maps to sans serif, 2 to serif, 3 to monospace, anything else to the
            // default; the constructor defaults the index to 1. Example: index 2 with textStyle 1
            // (bold) gives Typeface.create(SERIF, 1).
            int index = this.fontFamilyIndex;
            Typeface typeface = Typeface.DEFAULT;
            if (index == 1) {
                typeface = Typeface.SANS_SERIF;

            } else if (index == 2) {

                typeface = Typeface.SERIF;

            } else if (index == 3) {

                typeface = Typeface.MONOSPACE;

            }
            this.typeface = Typeface.create(typeface, this.textStyle);

        }

    }

    public void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        applyFont(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // The color is picked for the paint's current drawableState, falling back to the list's
        // default; with no color list the text is black.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList shadowColors = this.shadowColor;
        // A missing shadow color is transparent.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : Color.TRANSPARENT);
    }

    public void applyFontToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Synthesizes only the style bits the typeface lacks. Example: textStyle 3 (bold italic)
        // on a bold typeface (style 1) gives 3 & ~1 = 2, so italic is faked with a -0.25 skew and
        // bold is not. A null typeface throws here.
        int style = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
