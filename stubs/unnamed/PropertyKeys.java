// Adapter: androidx.compose.ui.semantics.SemanticsPropertyKey under the name PropertyKeys; the tree names no library key for markerKey (set with Unit by PipelineStep mode 5), so it is a Unit-valued key of its own.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.Unit;

public final class PropertyKeys {
    public static final SemanticsPropertyKey<Unit> markerKey = new SemanticsPropertyKey<>("Marker", (parent, child) -> parent);

    private PropertyKeys() {
    }
}
