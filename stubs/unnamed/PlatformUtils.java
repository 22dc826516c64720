// Adapter: kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow$default and ContextCompat.checkSelfPermission under the name PlatformUtils.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    // The MutableSharedFlow$default call Closeables.createChannel adapts, under this name.
    public static MutableSharedFlow newSharedFlow(int replay, int mask, Object marker) {
        return Closeables.createChannel(replay, mask, marker);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
