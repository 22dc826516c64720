// Adapter: androidx.compose.material3.ColorScheme as the code reads it (StyleState: secondary).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class StyleState {
    /** The colour of secondary text and icons. */
    public final long secondary;

    StyleState(ColorScheme scheme) {
        this.secondary = ComposeCalls.onSurfaceVariant(scheme);
    }
}
