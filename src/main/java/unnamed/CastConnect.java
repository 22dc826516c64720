package unnamed;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The cast's off-main-thread steps: SuspendTask cases 12 (connect) and 13 (stop the renderer), moved here. */
public final class CastConnect {
    private CastConnect() {
    }

    /** Runs the start (given as a callback over the chosen device), then follows the renderer; an I/O failure becomes the state's error. */
    public static Object connect(Callback2 start, CastDevice device) {
        try {
            // lets javac accept the checked catch below
            if (false) {
                throw (IOException) null;
            }
            start.invoke(device);
            CastController.connect();
        } catch (IOException error) {
            MutableStateFlow flow = CastController.state;
            CastState value = (CastState) flow.getValue();
            // A null state stays null, and the error message is recorded only on an
            // existing state.
            if (value != null) {
                value = CastState.copy(value, null, 0L, 0L, null, error.getMessage(), 63);
            }
            flow.setValue(value);
        }
        return Unit.INSTANCE;
    }

    public static Object stopRenderer(CastDevice device) {
        try {
            // Stopping playback is best effort. Any failure is ignored and Unit is
            // returned.
            UpnpClient.sendSoapRequest(
                    device.avTransportUrl,
                    "urn:schemas-upnp-org:service:AVTransport:1",
                    "Stop",
                    MapsKt.mapOf(new Pair("InstanceID", "0")));
        } catch (Throwable e) {
        }
        return Unit.INSTANCE;
    }
}
