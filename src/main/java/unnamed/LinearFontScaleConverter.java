/*
 * Converts font sizes with one fixed scale factor: b multiplies by fontScale and a divides by it,
 * so each undoes the other; equality and hashing use only fontScale.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float a(float scaledSp) {
        // Example: with fontScale 1.5, 24 becomes 16; a fontScale of 0 gives infinity or NaN.
        return scaledSp / this.fontScale;
    }

    @Override
    public final float b(float unscaledSp) {
        return unscaledSp * this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ')';
    }
}
