// Adapter: androidx.compose.material3.SearchBarDefaults.colors(containerColor, dividerColor) under the name BarColorDefaults.
package unnamed;

import androidx.compose.material3.SearchBarColors;

public final class BarColorDefaults {
    /** SearchBarDefaults' tonal elevation (0 dp), read by the code only to load the defaults. */
    public static final float baseDimension = 0f;

    private BarColorDefaults() {
    }

    /** Bit 0 of defaults leaves the container colour at its default, bit 1 the divider colour. */
    public static SearchBarColors colors(long container, long divider, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return SearchBarCalls.colors((defaults & 1) != 0 ? 0L : container, (defaults & 2) != 0 ? 0L : divider, p53.unwrap(composer), 0);
    }
}
