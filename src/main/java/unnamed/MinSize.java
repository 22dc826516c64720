/*
 * Value holder for a minimum size that must compare above zero, with equality and hashing based on
 * the float alone.
 */
package unnamed;

public final class MinSize {
    public final float minSize;

    public MinSize(float f) {
        this.minSize = f;
        // The field is assigned before the check, so a zero or negative value is reported through
        // ErrorReporter.fail after it has been stored.
        if (!(FloatEquality.compare(f, 0.0f) > 0)) {
            ErrorReporter.fail("Provided min size should be larger than zero.");
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MinSize) && FloatEquality.equal(this.minSize, ((MinSize) obj).minSize);
    }

    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
