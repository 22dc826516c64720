// Adapter: androidx.compose.material3.IconButtonKt.IconButton under the name Buttons.iconButton, and Button as Buttons.button.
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

    /** Button(onClick, modifier, content) as the bookmark editor calls it; shape, colours, elevation, border and padding keep their defaults. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        BookmarkEditorCompose.button(() -> { onClick.invoke(); return kotlin.Unit.INSTANCE; }, modifier == null ? Modifier.Companion : modifier,
                (kotlin.jvm.functions.Function3) content, p53.unwrap(composer), 0);
    }
}
