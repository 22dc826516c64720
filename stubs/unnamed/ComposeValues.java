// Adapter: androidx.compose.runtime.SnapshotStateKt.produceState(initial, key, producer) and androidx.compose.foundation.ScrollKt.rememberScrollState for the vault screen, called with the code's composer.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ComposeValues {
    private ComposeValues() {
    }

    public static State produceState(Object initial, Object key, Function2 producer, androidx.compose.runtime.Composer composer) {
        return SnapshotStateKt.produceState(initial, key, producer, p53.unwrap(composer), 0);
    }

    /**
     * The scroll always starts at 0, the library default; no initial value is taken.
     */
    public static ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return ScrollKt.rememberScrollState(0, p53.unwrap(composer), 0, 1);
    }
}
