// Adapter: androidx.compose.ui.node.ComposeUiNode.Constructor under the name NodeFactories.layoutNode.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeFactories {
    public static final Function0 layoutNode = LayoutNodes.factory;

    private NodeFactories() {
    }
}
