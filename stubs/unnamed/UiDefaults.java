// Adapter: androidx.compose.foundation.layout.Arrangement constants and androidx.compose.ui.graphics.Color(...) under the name UiDefaults.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;

public final class UiDefaults {
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();

    private UiDefaults() {
    }

    /** Color(argb): the packed Color of an ARGB int. */
    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** Color(0xAARRGGBB): the packed Color of an ARGB long. */
    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }
}
