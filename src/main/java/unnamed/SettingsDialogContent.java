/*
 * Captures every argument of one SettingsDialogHelper.content call and replays that call when n is
 * invoked with a p53 as its first argument.
 */
package unnamed;

public final class SettingsDialogContent implements i43 {
    public final boolean enabled;
    public final tv4 modifier;
    public final s33 onClick;
    public final boolean visible;
    public final we1 icon;
    public final ip7 textStyle;
    public final hp6 shape;
    public final xi6 colors;
    public final yi6 elevation;
    public final za0 padding;
    public final float scale;
    public final rf5 alpha;
    public final int width;
    public final int height;

    public SettingsDialogContent(boolean enabled, tv4 modifier, s33 onClick, boolean visible, we1 icon, ip7 textStyle, hp6 shape, xi6 colors, yi6 elevation, za0 padding, float scale, rf5 alpha, int width, int height) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.visible = visible;
        this.icon = icon;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.padding = padding;
        this.scale = scale;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        p53 composer = (p53) obj;
        ((Integer) obj2).getClass();
        // The width and height fields serve only as the two trailing int arguments: width with bit
        // 0 forced on, and height, each pass through mz2.f0 first. The Integer passed as obj2 is
        // cast, so a null or non-Integer throws, but its value is not used.
        int changedFlags = mz2.f0(this.width | 1);
        int defaultFlags = mz2.f0(this.height);
        SettingsDialogHelper.content(this.enabled, this.modifier, this.onClick, this.visible, this.icon, this.textStyle, this.shape, this.colors, this.elevation, this.padding, this.scale, this.alpha, composer, changedFlags, defaultFlags);
        return q28.a;
    }
}
