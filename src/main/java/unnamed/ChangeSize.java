/*
 * Immutable value object bundling a layout alignment, a size callback, an animation spec and a
 * clip flag, with equality, hashing and string form taken over all four fields.
 */
package unnamed;

public final class ChangeSize {
    public final LayoutAlignment alignment;
    public final Callback2 size;
    public final AnimSpec animationSpec;
    public final boolean clip;

    public ChangeSize(LayoutAlignment alignment, Callback2 callback2, AnimSpec animationSpec, boolean z) {
        this.alignment = alignment;
        this.size = callback2;
        this.animationSpec = animationSpec;
        this.clip = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) obj;
        // Fields are compared with ObjectChecks.areEqual in declaration order, stopping at the
        // first mismatch; clip is compared last as a primitive.
        if (!ObjectChecks.areEqual(this.alignment, changeSize.alignment) || !ObjectChecks.areEqual(this.size, changeSize.size) || !ObjectChecks.areEqual(this.animationSpec, changeSize.animationSpec)) {
            return false;
        }
        return this.clip == changeSize.clip;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, so equal
        // instances give equal hashes.
        return Boolean.hashCode(this.clip) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }
}
