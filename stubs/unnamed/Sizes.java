// Adapter: androidx.compose.foundation.layout.SizeKt under the name Sizes.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Sizes {
    /** fillMaxSize(). */
    public static final Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);

    private Sizes() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return ComposeCalls.fillMaxWidth(modifier, fraction);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposeCalls.size(modifier, size);
    }

    public static Modifier height(Modifier modifier, float height) {
        return SearchBarCalls.height(modifier, height);
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return SearchBarCalls.size(modifier, width, height);
    }

    public static Modifier squareSize(Modifier modifier, float size) {
        return ComposeCalls.size(modifier, size);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeCalls.width(modifier, width);
    }
}
