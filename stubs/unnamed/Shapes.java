// Adapter: androidx.compose.foundation.shape.RoundedCornerShape(dp) under the name Shapes.rounded.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    public static final Shape RECTANGLE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private Shapes() {
    }

    public static Shape rounded(float radius) {
        return ComposeCalls.rounded(radius);
    }
}
