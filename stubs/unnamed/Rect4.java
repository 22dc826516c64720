// Adapter: androidx.compose.ui.Alignment constants and ComposeUiNode node setters under the name Rect4 (the search bar's spelling of UiConstants).
package unnamed;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

public final class Rect4 {
    public static final Alignment center = UiConstants.center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical centerVertically = UiConstants.centerVertically;
    public static final Alignment.Horizontal start = UiConstants.start;
    public static final Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
    public static final Function2 setLocalMap = UiConstants.setLocals;
    public static final Function2 setCompositeHash = UiConstants.setKeyHash;
    public static final Function2 setModifier = UiConstants.setModifier;
    // The node setters as the page's sheets (AutomationSheet, PageUserScriptsSheet) spell them.
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 SET_KEY_HASH = setCompositeHash;
    public static final Function2 SET_MODIFIER = setModifier;

    private Rect4() {
    }
}
