// Adapter: androidx.compose.material3.DropdownMenuItem under the name DropdownItems.item (the first commit's qi.b); hands on to MenuCalls.item.
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownItems {
    private DropdownItems() {
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
     * contentPadding); a set bit of defaults (2 modifier, 3 leading icon, 4 trailing icon, 5
     * enabled, 6 colours, 7 padding) takes the item's own default.
     */
    public static void item(Object text, Function0 onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors, Object contentPadding, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        MenuCalls.item((Function2) ComposerShim.of(text), onClick,
                (defaults & (1 << 2)) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & (1 << 4)) != 0 ? null : (Function2) ComposerShim.of(trailingIcon),
                (defaults & (1 << 5)) != 0 || enabled,
                p53.unwrap(composer), 0);
    }
}
