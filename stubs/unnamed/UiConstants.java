// Adapter: androidx.compose.ui.Alignment constants and ComposeUiNode node setters under the name UiConstants.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class UiConstants {
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    // The vault screen's spelling.
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = centerHorizontally;
    public static final Alignment CENTER = center;
    public static final Alignment.Horizontal START = start;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SET_RESOLVED_LOCALS = setLocals;
    public static final Function2 SET_COMPOSITE_KEY_HASH = setKeyHash;
    public static final Function2 SET_MODIFIER = setModifier;

    private UiConstants() {
    }
}
