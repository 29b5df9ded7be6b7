package styles;

import androidx.appcompat.R;

public final class StyleableAttrs {
    /**
     * appcompat's TextAppearance styleable in its published index order (0 textSize ... 10
     * android:fontFamily, 12 fontFamily, 14 textAllCaps). Listed here because Debian's aapt numbers
     * the library attributes in another order, which moves the last four indices in its generated
     * R.styleable.TextAppearance.
     */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale
    };

    public static final int[] LETTER_SPACING_APPEARANCE = {android.R.attr.letterSpacing};
}
