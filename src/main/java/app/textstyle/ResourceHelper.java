/*
 * Resolves color state lists and drawables from styled attribute arrays through
 * AppCompatResources, falling back to the array's own getter, and tests the configured font scale
 * against fixed thresholds.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, TintTypedArray styleAttributes, int index) {
        // Only an attribute that is set and points at a resource goes through AppCompatResources;
        // a literal value gives id 0 and drops to the array's own getter, as does a null result
        // from the lookup.
        if (styleAttributes.getWrappedTypeArray().hasValue(index)) {
            int resourceId = styleAttributes.getWrappedTypeArray().getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return styleAttributes.getColorStateList(index);
    }

    /**
     * Same lookup order as the TintTypedArray overload, on a plain TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray styleAttributes, int index) {
        if (styleAttributes.hasValue(index)) {
            int resourceId = styleAttributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return styleAttributes.getColorStateList(index);
    }

    /**
     * Same order for drawables: a resource id goes through AppCompatResources first, then
     * typedArray.getDrawable handles anything else or a null result.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * The thresholds are inclusive: fontScale 1.3 counts as large and 1.29 does not; 2.0 is both
     * large and extra large.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
