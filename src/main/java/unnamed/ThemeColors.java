/*
 * Reads colors from the current theme by attribute id. getThemeAttrColor and
 * getThemeAttrColorStateList write the id into the shared ATTR_HOLDER array, read index 0 from the
 * resulting wrapper and call O on it in a finally block. getDisabledThemeAttrColor builds on both.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    /**
     * Holds one TypedValue per thread, created on first use, so repeated resolves on the same
     * thread reuse it.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();
    public static final int[] STATE_DISABLED = {-16842910};
    public static final int[] STATE_FOCUSED = {16842908};
    public static final int[] STATE_PRESSED = {16842919};
    public static final int[] STATE_CHECKED = {16842912};
    public static final int[] STATE_EMPTY = new int[0];
    public static final int[] ATTR_HOLDER = new int[1];

    /**
     * Logs an error, without throwing, when the styled attributes lack index 117; the TypedArray
     * is recycled in every case.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(e16.k);
        try {
            if (!typedArray.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            typedArray.recycle();
        }
    }

    public static int getDisabledThemeAttrColor(Context context, int i) {
        ColorStateList themeAttrColorStateList = getThemeAttrColorStateList(context, i);
        // A stateful list answers directly with its color for STATE_DISABLED, using its default
        // color when no entry matches.
        if (themeAttrColorStateList != null && themeAttrColorStateList.isStateful()) {
            return themeAttrColorStateList.getColorForState(STATE_DISABLED, themeAttrColorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = TYPED_VALUE_CACHE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        int themeAttrColor = getThemeAttrColor(context, i);
        // Otherwise the theme attribute's float scales the color's alpha. Example: alpha 255 and
        // float 0.5 give round(127.5) = 128.
        return ColorUtils2.i(themeAttrColor, Math.round(typedValue.getFloat() * Color.alpha(themeAttrColor)));
    }

    public static int getThemeAttrColor(Context context, int i) {
        int[] attrs = ATTR_HOLDER;
        attrs[0] = i;
        SuspendAction2 tintArray = SuspendAction2.K(context, null, attrs);
        try {
            // Returns 0 when the attribute has no color value.
            return ((TypedArray) tintArray.Z).getColor(0, 0);
        } finally {
            tintArray.O();
        }
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int i) {
        int[] attrs = ATTR_HOLDER;
        attrs[0] = i;
        SuspendAction2 tintArray = SuspendAction2.K(context, null, attrs);
        try {
            return tintArray.r(0);
        } finally {
            tintArray.O();
        }
    }
}
