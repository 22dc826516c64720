// Adapter: androidx.compose.material3.ColorScheme as the code reads it (StyleState: secondary, accent).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class StyleState {
    /** The colour of secondary text and icons. */
    public final long secondary;
    /** The accent colour (primary). */
    public final long accent;

    StyleState(ColorScheme scheme) {
        this.secondary = ComposeCalls.onSurfaceVariant(scheme);
        this.accent = ComposeCalls.primary(scheme);
    }
}
