/*
 * Holds the arguments of one ActionButton.button call and replays that call when invoked as a
 * Function2 with a composer. The changed-flags Integer passed in is only type-checked, and the
 * stored flags with bit 0 set are what reach the button.
 */
package unnamed;

public final class ForwardingComposable implements Function2 {
    public final Action content;
    public final TextStyle modifier;
    public final boolean enabled;
    public final ButtonPalette colors;
    public final SurfaceShape shape;
    public final Function2 body;
    public final int flags;
    public final byte mask;

    public ForwardingComposable(Action content, TextStyle modifier, boolean enabled, ButtonPalette colors, SurfaceShape shape, Function2 body, int flags, int mask) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.body = body;
        this.flags = flags;
        // The int is narrowed to a byte, keeping only its low 8 bits, so 300 becomes 44.
        this.mask = (byte) mask;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 turns bit 0 on before updateChangedFlags, so flags 6 become 7 while 7 stays 7.
        int updatedFlags = ColorUtils.updateChangedFlags(this.flags | 1);
        ActionButton.button(this.content, this.modifier, this.enabled, this.colors, this.shape, this.body, composer, updatedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
