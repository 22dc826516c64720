// Adapter: androidx.compose.ui.node.ComposeUiNode.Constructor under the name LayoutNodes.factory.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public final class LayoutNodes {
    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();

    private LayoutNodes() {
    }
}
