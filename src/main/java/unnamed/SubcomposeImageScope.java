/*
 * Value holder for an image scope made of a parent scope, a painter, an alignment and a scaling.
 * The other values listed by toString are fixed: alpha 1.0, no description, no color filter,
 * clipping on. Two scopes are equal exactly when their parent scopes are equal, their painters are
 * the same instance, and their alignments and scalings are equal.
 */
package unnamed;

public final class SubcomposeImageScope implements ContainerScope {
    public final ContainerScope parentScope;
    public final ImagePainter painter;
    public final ContentAlignment alignment;
    public final ContentScaling contentScale;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubcomposeImageScope)) {
            return false;
        }
        SubcomposeImageScope scope = (SubcomposeImageScope) other;
        if (!this.parentScope.equals(scope.parentScope)) {
            return false;
        }
        // The painter is compared by identity, not by equals. hashCode still uses
        // painter.hashCode, which stays consistent because identical objects share a hash.
        if (this.painter != scope.painter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alignment, scope.alignment)) {
            return false;
        }

        // The Float.compare term compares the fixed alpha with itself and is always true.
        return Intrinsics.areEqual(this.contentScale, scope.contentScale) && Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = this.parentScope.hashCode() * 31;
        int hash1 = (this.painter.hashCode() + hash) * 961;
        int hash2 = (this.alignment.hashCode() + hash1) * 31;
        // The constant alpha and the clipping flag are mixed in last, so only the four stored
        // fields make hashes differ.
        int hash3 = Helpers.hashWithFloat((this.contentScale.hashCode() + hash2) * 31, 1.0f, 961);
        return Boolean.hashCode(true) + hash3;
    }

    @Override
    public final String toString() {
        return "RealSubcomposeAsyncImageScope(parentScope=" + this.parentScope + ", painter=" + this.painter + ", contentDescription=null, alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=1.0, colorFilter=null, clipToBounds=true)";
    }

    public SubcomposeImageScope(ContainerScope parentScope, ImagePainter painter, ContentAlignment alignment, ContentScaling contentScale) {
        super();
        this.parentScope = parentScope;
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }
}
