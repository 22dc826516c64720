// Adapter: androidx.compose.material3.ColorScheme under its minified name ec1 (fields = packed colours, in ColorScheme's order).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class ec1 {
    /** primary. */
    public final long a;
    /** surfaceContainerHigh. */
    public final long F;
    /** primaryContainer. */
    public final long c;
    /** onPrimaryContainer. */
    public final long d;
    /** surfaceVariant. */
    public final long surfaceVariant;
    /** onSurfaceVariant. */
    public final long s;
    /** error. */
    public final long w;
    /** surfaceContainerHighest. */
    public final long G;
    /** surfaceContainerLowest. */
    public final long I;

    ec1(ColorScheme scheme) {
        this.a = ComposeCalls.primary(scheme);
        this.F = ec1Colors.surfaceContainerHigh(scheme);
        this.c = DownloadsComposeCalls.primaryContainer(scheme);
        this.d = DownloadsComposeCalls.onPrimaryContainer(scheme);
        this.surfaceVariant = DownloadsComposeCalls.surfaceVariant(scheme);
        this.s = ToolScreens.onSurfaceVariant(scheme);
        this.w = ToolScreens.error(scheme);
        this.G = ToolScreens.surfaceContainerHighest(scheme);
        this.I = ComposeCalls.surfaceContainerLowest(scheme);
    }
}
