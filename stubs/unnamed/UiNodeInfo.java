// Adapter: androidx.compose.ui.node.ComposeUiNode.Companion under the name UiNodeInfo.companion.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeInfo {
    public static final Object companion = ComposeUiNode.Companion;

    private UiNodeInfo() {
    }
}
