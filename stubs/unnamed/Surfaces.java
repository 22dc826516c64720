// Adapter: androidx.compose.material3.SurfaceKt.Surface under the name Surfaces.surface.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class Surfaces {
    private Surfaces() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); a set defaults bit takes Surface's default. */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Bits 2 and 4 are ignored, so shape and color skip Surface's RectangleShape and surface
        // defaults.
        ComposeCalls.surface(
                (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                shape,
                color,
                (defaults & 8) != 0 ? ComposeCalls.UNSPECIFIED : contentColor,
                (defaults & 16) != 0 ? 0f : tonalElevation,
                (defaults & 32) != 0 ? 0f : shadowElevation,
                (Function2) ComposerShim.of(content),
                composer, 0);
    }
}
