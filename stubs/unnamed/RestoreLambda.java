// Adapter: the save half of material3's SearchBarState.Saver (listOf(progress)) under the name the search bar gives it (RestoreLambda, kind 3).
package unnamed;

import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RestoreLambda implements Function2<SaverScope, SearchBarState, List<Float>> {
    public final byte kind;

    public RestoreLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public List<Float> invoke(SaverScope scope, SearchBarState state) {
        return List.of(state.getProgress());
    }
}
