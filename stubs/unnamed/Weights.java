// Adapter: RowScope.weight(1f) (androidx.compose.foundation.layout.LayoutWeightElement) under the name Weights.fill.
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

public final class Weights {
    private Weights() {
    }

    public static Modifier fill() {
        return new LayoutWeightElement(1.0f, true);
    }
}
