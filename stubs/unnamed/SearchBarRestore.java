// Adapter: the restore half of material3's SearchBarState.Saver (a state at the saved progress, with the two specs) under the name SearchBarRestore.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchBarRestore implements Function1<List<Float>, SearchBarState> {
    public final AnimationSpec expand;
    public final AnimationSpec collapse;

    public SearchBarRestore(AnimationSpec expand, AnimationSpec collapse) {
        this.expand = expand;
        this.collapse = collapse;
    }

    @Override
    public SearchBarState invoke(List<Float> saved) {
        // The public constructor takes a settled value: a fully expanded bar comes back expanded.
        SearchBarValue value = saved.get(0) >= 1f ? SearchBarValue.Expanded : SearchBarValue.Collapsed;
        return new SearchBarState(value, expand, collapse);
    }
}
