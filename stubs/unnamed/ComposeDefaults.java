// Adapter: androidx.compose.foundation.ClickableKt.clickable(onClick) and combinedClickable under the name ComposeDefaults.
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposeDefaults {
    private ComposeDefaults() {
    }

    /** clickable(enabled, onClickLabel, role, onClick) with the default mask; the code passes the defaults (mask 15). */
    public static Modifier clickable(Modifier modifier, boolean enabled, Object role, Function0 onClick, int defaults) {
        return SearchBarCalls.clickable(modifier, onClick);
    }

    /** The tab card's combinedClickable(onLongClick, onClick). */
    public static Modifier clickable(Modifier modifier, Function0 onLongClick, Function0 onClick) {
        return TabListLayout.combinedClickable(modifier, onLongClick, onClick);
    }

    /** clickable(enabled, onClickLabel, role, onClick) as the tab group header spells it (mask 15: all defaults). */
    public static Modifier clickableWithDefaults(Modifier modifier, boolean enabled, Object role, Function0 onClick, int defaults) {
        return SearchBarCalls.clickable(modifier, onClick);
    }
}
