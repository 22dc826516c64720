// Adapter: androidx.compose.foundation.shape.RoundedCornerShapeKt under its minified name hb6 (b = RoundedCornerShape(dp)).
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class hb6 {
    private hb6() {
    }

    public static Shape b(float radius) {
        return ComposeCalls.rounded(radius);
    }
}
