/*
 * Holds the six settings of a content node and turns them into a ContentNode. createNode builds a
 * fresh node and then sets its checked flag. updateNode changes checked and calls sg4.invalidate
 * only when the flag differs, then passes the other settings on through node.update. In both
 * methods the third argument is always false and the fifth is always null, so these are fixed
 * rather than taken from the element. equals and hashCode cover the same six fields.
 */
package unnamed;

final class ContentNodeElement extends ModifierNodeElement2 {
    public final boolean checked;
    public final ColorConfig colors;
    public final TypographyConfig typography;
    public final boolean enabled;
    public final ShapeConfig shape;
    public final Disposable interaction;

    public ContentNodeElement(boolean checked, ColorConfig colors, TypographyConfig typography, boolean enabled, ShapeConfig shape, Disposable interaction) {
        this.checked = checked;
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.shape = shape;
        this.interaction = interaction;
    }

    @Override
    public final ActionBase createNode() {
        // The constructor takes no checked value, so checked is assigned on the next line after
        // the node exists.
        ContentNode node = new ContentNode(this.colors, this.typography, false, this.enabled, null, this.shape, this.interaction);
        node.checked = this.checked;
        return node;
    }

    @Override
    public final void updateNode(ActionBase actionBase) {
        ContentNode node = (ContentNode) actionBase;
        boolean z = node.checked;
        boolean z2 = this.checked;
        // Invalidation happens only on a real change: true to false invalidates, while true to
        // true skips it.
        if (z != z2) {
            node.checked = z2;
            sg4.invalidate(node);
        }
        // This runs on every update, whether or not checked changed.
        node.update(this.colors, this.typography, false, this.enabled, null, this.shape, this.interaction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContentNodeElement contentNodeElement = (ContentNodeElement) obj;
        // interaction is compared by reference, while colors, typography and shape go through
        // ku3.safeEquals.
        return this.checked == contentNodeElement.checked && ku3.safeEquals(this.colors, contentNodeElement.colors) && ku3.safeEquals(this.typography, contentNodeElement.typography) && this.enabled == contentNodeElement.enabled && ku3.safeEquals(this.shape, contentNodeElement.shape) && this.interaction == contentNodeElement.interaction;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.checked) * 31;
        ColorConfig colors = this.colors;
        int hashCode2 = (hashCode + (colors != null ? colors.hashCode() : 0)) * 31;
        TypographyConfig typography = this.typography;
        // The constant false is hashed at the same point where createNode and updateNode pass it,
        // and enabled is hashed after it.
        int c = HashCodes.addBoolean(HashCodes.addBoolean((hashCode2 + (typography != null ? typography.hashCode() : 0)) * 31, 31, false), 31, this.enabled);
        ShapeConfig shape = this.shape;
        // shape adds its value field rather than its own hashCode; interaction.hashCode is called
        // without a null check, so interaction must be non-null here.
        return this.interaction.hashCode() + ((c + (shape != null ? Integer.hashCode(shape.value) : 0)) * 31);
    }
}
