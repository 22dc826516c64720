// Adapter: androidx.compose.material3.ScaffoldKt.Scaffold under its minified name n03 (d), hands on to FrameCalls.scaffold; and the node setters J (NodeUpdater.set) and H.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class n03 {
    private n03() {
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     * containerColor, contentColor, contentWindowInsets, content); a set bit of defaults (parameters
     * numbered from 0) takes Scaffold's own default.
     */
    public static void d(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        FrameCalls.scaffold(
                (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & (1 << 1)) != 0 ? null : (Function2) topBar,
                (defaults & (1 << 2)) != 0 ? null : (Function2) bottomBar,
                (defaults & (1 << 3)) != 0 ? null : (Function2) snackbarHost,
                (defaults & (1 << 4)) != 0 ? null : (Function2) floatingActionButton,
                (defaults & (1 << 5)) != 0 ? null : Integer.valueOf(fabPosition),
                (defaults & (1 << 6)) != 0 ? ComposeCalls.UNSPECIFIED : containerColor,
                (defaults & (1 << 7)) != 0 ? ComposeCalls.UNSPECIFIED : contentColor,
                (defaults & (1 << 8)) != 0 ? null : contentWindowInsets,
                (Function3) content,
                p53.unwrap(composer), 0, 0);
    }

    /** Sets a value on the node being built through one of ComposeUiNode's setters (J). */
    public static void J(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** After the key hash: nothing follows it in this Compose version (H). */
    public static void H(androidx.compose.runtime.Composer composer) {
        NodeUpdater.afterKeyHash(composer);
    }
}
