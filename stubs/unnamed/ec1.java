// Adapter: androidx.compose.material3.ColorScheme under its minified name ec1 (fields = packed colours, in ColorScheme's order).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class ec1 {
    /** surfaceContainerLowest. */
    public final long I;

    ec1(ColorScheme scheme) {
        this.I = ComposeCalls.surfaceContainerLowest(scheme);
    }
}
