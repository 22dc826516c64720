// Adapter: androidx.compose.foundation.layout.SizeKt under the name Sizes.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Sizes {
    private Sizes() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return ComposeCalls.fillMaxWidth(modifier, fraction);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposeCalls.size(modifier, size);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeCalls.width(modifier, width);
    }
}
