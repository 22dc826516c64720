// Adapter: androidx.compose.runtime.SnapshotStateKt.collectAsState(StateFlow) under the name the browser screen uses.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class SettingsItems {
    private SettingsItems() {
    }

    public static State collectAsState(StateFlow flow, androidx.compose.runtime.Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, p53.unwrap(composer), changed, 1);
    }
}
