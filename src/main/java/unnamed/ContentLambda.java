/*
 * Holds the arguments for BrowserAction.render and replays them when called with a composer and a
 * Number, passing the stored flags with the lowest bit set through ChangedFlags.update, together
 * with changedKind.
 */
package unnamed;

public final class ContentLambda extends q04 implements i43 {
    public final boolean enabled;
    public final ContentColors colors;
    public final ContentShape shape;
    public final ContentBorder border;
    public final String label;
    public final ComposeLambdaWrapper2 textStyle;
    public final int flags;
    public final byte changedKind;

    public ContentLambda(boolean enabled, ContentColors colors, ContentShape shape, ContentBorder border, String label, ComposeLambdaWrapper2 composeLambdaWrapper2, int i, int kind) {
        super(2);

        this.enabled = enabled;
        this.colors  = colors;
        this.shape = shape;
        this.border = border;
        this.label = label;
        this.textStyle = composeLambdaWrapper2;
        this.flags = i;
        this.changedKind = (byte)kind;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        byte kind = this.changedKind;
        p53 p = (p53) obj;
        ((Number) obj2).intValue();
        // E.g. flags 4 is sent as ChangedFlags.update(5).
        int i = ChangedFlags.update(this.flags | 1);
        BrowserAction.render(enabled, colors, shape, border, label, textStyle, p, i, kind);
        return q28.a;
    }
}
