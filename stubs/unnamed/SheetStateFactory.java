// Adapter: the initial-state block of material3's rememberSearchBarState (SearchBarState(initialValue, specs)) under the name SheetStateFactory (kind 23).
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;

import kotlin.jvm.functions.Function0;

public final class SheetStateFactory implements Function0<SearchBarState> {
    public final SearchBarValue initialValue;
    public final AnimationSpec expand;
    public final AnimationSpec collapse;
    public final byte kind;

    public SheetStateFactory(SearchBarValue initialValue, AnimationSpec expand, AnimationSpec collapse, byte kind) {
        this.initialValue = initialValue;
        this.expand = expand;
        this.collapse = collapse;
        this.kind = kind;
    }

    @Override
    public SearchBarState invoke() {
        return new SearchBarState(initialValue, expand, collapse);
    }
}
