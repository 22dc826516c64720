// Adapter: androidx.compose.runtime.SnapshotStateKt.collectAsState(Flow, initial) under its minified name bx2 (collect).
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class bx2 {
    private bx2() {
    }

    /**
     * The changed and defaults arguments are dropped; the context is always empty.
     */
    public static State collect(Flow flow, Object initial, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, p53.unwrap(composer), 0, 0);
    }
}
