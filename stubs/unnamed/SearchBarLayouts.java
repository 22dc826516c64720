// Adapter: androidx.compose.material3 SearchBar(state, inputField, ...) and ExpandedFullScreenSearchBar under the name SearchBarLayouts; hands on to SearchBarCalls.
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLayouts {
    /** SearchBarDefaults.InputFieldHeight (56 dp), read by the code only to load the defaults. */
    public static final float baseDimension = 56f;

    private SearchBarLayouts() {
    }

    public static void inputBar(SearchBarState state, Object inputField, Modifier modifier, Shape shape, SearchBarColors colors,
            androidx.compose.runtime.Composer composer, int changed) {
        SearchBarCalls.inputBar(state, (Function2) ComposerShim.of(inputField), modifier, shape, colors, p53.unwrap(composer), 0);
    }

    /** ExpandedFullScreenSearchBar(state, inputField, modifier, collapsedShape, colors, ..., content); null slots keep their defaults. */
    public static void expandedBar(SearchBarState state, Object inputField, Modifier modifier, Shape shape, SearchBarColors colors,
            Object tonalElevation, Object windowInsets, Object content, androidx.compose.runtime.Composer composer, int changed) {
        SearchBarCalls.expandedBar(state, (Function2) ComposerShim.of(inputField), shape, colors, (Function3) ComposerShim.of(content),
                p53.unwrap(composer), 0);
    }
}
