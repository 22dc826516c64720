// Adapter: androidx.compose.foundation.shape.RoundedCornerShape(dp) under the name Shapes.rounded.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    private Shapes() {
    }

    public static Shape rounded(float radius) {
        return ComposeCalls.rounded(radius);
    }
}
