// Adapter: androidx.compose.material3.IconKt (Icon with a painter) under its minified name fk3.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class fk3 {
    private fk3() {
    }

    /** Icon(painter, contentDescription, modifier, tint); bit 2 of defaults leaves the modifier out, bit 3 the tint. */
    public static void c(Painter painter, String contentDescription, Modifier modifier, long tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Modifier resolved = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        long color = (defaults & 8) != 0 ? ComposeCalls.UNSPECIFIED : tint;
        ComposeCalls.icon(painter, contentDescription, resolved, color, composer, 0);
    }
}
