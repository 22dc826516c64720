// Adapter: androidx.compose.ui.ComposedModifierKt.materializeModifier, kotlinx.coroutines.flow.MutableSharedFlow$default and kotlin.io.CloseableKt.closeFinally under the name Closeables.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class Closeables {
    private Closeables() {
    }

    public static Modifier materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // (replay, mask, marker) as MutableSharedFlow$default is called: mask bit 1 = default replay;
    // the buffer and overflow policy are always the defaults (no extra buffer, SUSPEND).
    public static MutableSharedFlow createChannel(int replay, int mask, Object marker) {
        if ((mask & 1) != 0) replay = 0;
        return SharedFlowKt.MutableSharedFlow(replay, 0, BufferOverflow.SUSPEND);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
