/*
 * Shadow inset helpers. When includeOffset is true, each adds (1 − cos 45°) × offset, about 0.293
 * × offset. With factor 4 and offset 10 the plain form gives 6.93 and the scaled form 6 + 2.93 =
 * 8.93; without the offset they give 4 and 6.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {

    public static final double cos45 = Math.cos(Math.toRadians(45.0d));

    public static float computeShadowInset(float factor, float offset, boolean includeOffset) {
        return includeOffset ? (float) ((1.0d - cos45) * ((double) offset) + factor) : factor;
    }

    public static float computeShadowInsetScaled(float factor, float offset, boolean includeOffset) {
        return includeOffset ? (float) ((1.0d - cos45) * ((double) offset) + (factor * 1.5f)) : factor * 1.5f;
    }
}
