// Adapter: androidx.compose.material3.IconButtonKt.IconButton under the name Buttons.iconButton.
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Buttons {
    private Buttons() {
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); colours and interaction source stay at their defaults. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeCalls.iconButton(onClick,
                (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 4) != 0 || enabled,
                (Function2) ComposerShim.of(content),
                composer, 0);
    }
}
