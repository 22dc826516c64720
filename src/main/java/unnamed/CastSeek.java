package unnamed;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/** Seeks the renderer to a position (ms): TimedActionCommand case 2, moved here. */
public final class CastSeek implements Callback2 {
    public final long position;

    public CastSeek(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        long position = this.position;
        CastDevice device = (CastDevice) o;
        // Negative positions are clamped to zero.
        long target = position < 0L ? 0L : position;
        String controlUrl = device.avTransportUrl;
        // Position is in milliseconds. 3725000 gives 3725 seconds, formatted "1:02:05".
        // Hours are not padded.
        long seconds = target / 1000L;
        String timestamp = String.format(Locale.ROOT, "%d:%02d:%02d", new Object[]{Long.valueOf(seconds / 3600L), Long.valueOf(seconds / 60L % 60L), Long.valueOf(seconds % 60L)});
        // Sends an AVTransport Seek to that time in REL_TIME units on instance 0.
        UpnpClient.sendSoapRequest(controlUrl, "urn:schemas-upnp-org:service:AVTransport:1", "Seek", MapsKt.mapOf(new Pair[]{new Pair("InstanceID", "0"), new Pair("Unit", "REL_TIME"), new Pair("Target", timestamp)}));
        return unit;
    }
}
