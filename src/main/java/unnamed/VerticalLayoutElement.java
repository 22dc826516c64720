/*
 * Modifier element that creates and updates a VerticalLayoutNode from an arrangement and a
 * horizontal alignment, always with vertical orientation. Equality and the hash depend on those
 * two fields together with the fixed orientation.
 */
package unnamed;

final class VerticalLayoutElement extends ModifierNodeElement2 {
    public final ArrangementValue arrangement;
    public final i43 horizontalAlignment;

    public VerticalLayoutElement(ArrangementValue arrangement, i43 horizontalAlignment) {
        this.arrangement = arrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final ActionBase create() {
        VerticalLayoutNode node = new VerticalLayoutNode();
        node.arrangement = this.arrangement;
        node.alignment = this.horizontalAlignment;
        // The orientation is fixed here and not stored on the element, which is why it never takes
        // part in equals.
        node.orientation = LayoutOrientation.Vertical;
        return node;
    }

    @Override
    public final void update(ActionBase aVar) {
        VerticalLayoutNode node = (VerticalLayoutNode) aVar;
        node.arrangement = this.arrangement;
        node.alignment = this.horizontalAlignment;
        // Update rewrites all three node fields, including the constant orientation, so a reused
        // node always ends up vertical.
        node.orientation = LayoutOrientation.Vertical;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalLayoutElement)) {
            return false;
        }
        final VerticalLayoutElement verticalLayoutElement = (VerticalLayoutElement) obj;
        // Arrangement is compared with areEqual, but alignment only by reference, so two distinct
        // yet equal alignment objects make the elements unequal.
        final boolean const1 = ObjectChecks.areEqual(this.arrangement, verticalLayoutElement.arrangement) && this.horizontalAlignment == verticalLayoutElement.horizontalAlignment;
        return const1;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times (alignment hash plus 31 times arrangement hash), plus the
        // orientation hash. With hashes 1, 2 and 3 this gives 31 × (1 + 62) + 3 = 1956.
        return 31 * (this.horizontalAlignment.hashCode() + this.arrangement.hashCode() * 31) + LayoutOrientation.Vertical.hashCode();
    }
}
