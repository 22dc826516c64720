// Adapter: kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow$default and ContextCompat.checkSelfPermission under the name PlatformUtils.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    // mask bits as in MutableSharedFlow$default: 1 replay, 2 extraBufferCapacity, 4 onBufferOverflow.
    // The call sites pass (replay, mask, marker); mask bit 1 = default replay, the buffer and
    // overflow policy are always the defaults (no extra buffer, SUSPEND).
    public static MutableSharedFlow newSharedFlow(int replay, int mask, Object marker) {
        if ((mask & 1) != 0) replay = 0;
        return SharedFlowKt.MutableSharedFlow(replay, 0, BufferOverflow.SUSPEND);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
