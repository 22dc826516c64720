// Adapter: androidx.compose.material3.DividerKt.HorizontalDivider(modifier, thickness, color) under the name Dividers.divider.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Dividers {
    private Dividers() {
    }

    /** Bit 0 of defaults leaves the modifier out, bit 1 the thickness. */
    public static void divider(Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SearchBarCalls.divider(color, p53.unwrap(composer), 0);
    }
}
