/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Points, sizes and
 * offsets are packed into one long: the raw bits of x or width go in the high 32 bits and y or
 * height in the low 32 bits. All the packed helpers share that layout. Edges are never reordered,
 * so a rectangle with left >= right or top >= bottom is empty.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float f10, float f11, float f12, float f13) {
        this.left = f10;
        this.top = f11;
        this.right = f12;
        this.bottom = f13;
    }

    public static Rect2 copy$default(Rect2 rect2, float f10, float f11, int i10) {
        // Bit 0 of the mask keeps the current left instead of f10. f11 always replaces right,
        // while top and bottom are always copied, so mask 1 with f11 = 10 on (1, 2, 3, 4) gives
        // (1, 2, 10, 4).
        float f12 = (i10 & 1) != 0 ? rect2.left : f10;
        float f13 = rect2.top;
        float f14 = rect2.bottom;
        return new Rect2(f12, f13, f11, f14);
    }

    public final boolean containsPacked(long j10) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j10 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j10 & 4294967295L));
        float f10 = this.left;
        // Half-open test: the left and top edges count as inside, the right and bottom edges do
        // not. On (0, 0, 10, 10), the point (10, 5) is outside.
        return (intBitsToFloat >= f10) & (intBitsToFloat < this.right) & (intBitsToFloat2 >= this.top) & (intBitsToFloat2 < this.bottom);
    }

    public final long bottomCenter() {
        float f10 = this.right;
        float f11 = this.left;
        // x is the horizontal midpoint and y the bottom edge, so (0, 0, 10, 4) packs x = 5, y = 4.
        return ((long) Float.floatToRawIntBits((f10 - f11) / 2.0f + f11) << 32) | (Float.floatToRawIntBits(this.bottom) & 4294967295L);
    }

    public final long center() {
        float f10 = this.right;
        float f11 = this.left;
        float f12 = this.bottom;
        float f13 = this.top;
        long x = Float.floatToRawIntBits((f10 - f11) / 2.0f + f11);
        // On (0, 0, 10, 4) this packs (5, 2).
        return (Float.floatToRawIntBits((f12 - f13) / 2.0f + f13) & 4294967295L) | (x << 32);
    }

    public final long size() {
        float f10 = this.right - this.left;
        float f11 = this.bottom - this.top;
        long width = Float.floatToRawIntBits(f10);
        // Width and height are not clamped, so an inverted rectangle packs negative values.
        return (Float.floatToRawIntBits(f11) & 4294967295L) | (width << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.left, rect2.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect2.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect2.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final long topLeft() {
        return ((long) Float.floatToRawIntBits(this.left) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    public final Rect2 intersect(Rect2 other) {
        // When the rectangles don't meet, the result is inverted rather than zero. For example,
        // (0, 0, 2, 2) and (5, 5, 6, 6) give (5, 5, 2, 2), which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        float f10 = this.left;
        float f11 = this.right;
        // A NaN edge makes its comparison false, so a rectangle with NaN edges is not reported
        // empty.
        return (f10 >= f11) | (this.top >= this.bottom);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.mix(HashUtils.mix(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    public final boolean overlaps(Rect2 other) {
        float f10 = this.left;
        float f11 = other.right;
        // Uses strict comparisons, so rectangles that only share an edge, such as (0, 0, 1, 1) and
        // (1, 0, 2, 1), do not overlap.
        return (f10 < f11) & (other.left < this.right) & (this.top < other.bottom) & (other.top < this.bottom);
    }

    @Override
    public final String toString() {
        float f10 = this.left;
        String Y = FloatFormatter.toFixed(f10);
        String Y2 = FloatFormatter.toFixed(this.top);
        String Y3 = FloatFormatter.toFixed(this.right);
        String Y4 = FloatFormatter.toFixed(this.bottom);
        // Produces Rect.fromLTRB(l, t, r, b), with each edge formatted by FloatFormatter.toFixed.
        return StringFinisher.finish(StringBuilders.start("Rect.fromLTRB(", Y, ", ", Y2, ", "), Y3, ", ", Y4, ")");
    }

    public final Rect2 translate(float f10, float f11) {
        return new Rect2(this.left + f10, this.top + f11, this.right + f10, this.bottom + f11);
    }

    public final Rect2 translatePacked(long j10) {
        // The unpacked x is added to both horizontal edges and y to both vertical edges, so the
        // size is unchanged.
        return new Rect2(Float.intBitsToFloat((int) (j10 >> 32)) + this.left, Float.intBitsToFloat((int) (j10 & 4294967295L)) + this.top, Float.intBitsToFloat((int) (j10 >> 32)) + this.right, Float.intBitsToFloat((int) (j10 & 4294967295L)) + this.bottom);
    }
}
