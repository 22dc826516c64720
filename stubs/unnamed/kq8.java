// Adapter: androidx.compose.material3.CardDefaults under its minified name kq8 (o = cardColors(containerColor), p = cardElevation), and L = the modifier materialized (ModifierMaterializer).
package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;

public final class kq8 {
    private kq8() {
    }

    public static CardColors o(long containerColor, androidx.compose.runtime.Composer composer) {
        return ComposeCalls.cardColors(containerColor, composer, 0);
    }

    /**
     * cardElevation with the defaults mask. It needs the composer, which the code passes to the card
     * (v5.d) only, so the card resolves it.
     */
    public static Elevation p(int defaults) {
        return new Elevation(defaults);
    }

    public static final class Elevation {
        final int defaults;

        Elevation(int defaults) {
            this.defaults = defaults;
        }

        /** Bit 0 clear: the resting elevation is set, to the flat 0 dp; the others keep CardDefaults' values. */
        CardElevation resolve(androidx.compose.runtime.Composer composer) {
            return (defaults & 1) != 0 ? ComposeCalls.defaultCardElevation(composer, 0) : ComposeCalls.flatCardElevation(composer, 0);
        }
    }

    /** The modifier materialized against the composition's locals (L). */
    public static androidx.compose.ui.Modifier L(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
