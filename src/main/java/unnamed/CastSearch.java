package unnamed;

import android.net.wifi.WifiManager;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;
import com.zenveria.app.media.cast.CastActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The cast screen's search, off the main thread: SuspendTask cases 10 (publish the list) and 11
 * (discovery under a multicast lock), and SettingsLoader case 6 (the no-Wi-Fi message), moved here.
 */
public final class CastSearch {
    private CastSearch() {
    }

    /** SuspendTask case 10: the found renderers become the screen's list. */
    public static Object publish(CastActivity activity2, List list) {
        ((MutableState) activity2.devices).setValue(list);
        return Unit.INSTANCE;
    }

    /** SuspendTask case 11: searches for renderers; each found one is added to devices by DeviceCollector. */
    public static Object discover(CastActivity activity, ArrayList devices) {
        Object outcome = Unit.INSTANCE;
        // Android filters incoming multicast on Wi-Fi unless a MulticastLock is held,
        // and UPnP discovery depends on receiving multicast replies.
        WifiManager manager = activity.getApplicationContext().getSystemService(WifiManager.class);
        WifiManager.MulticastLock localMulticastLock;
        if (manager != null && (localMulticastLock = manager.createMulticastLock("zenveria-cast")) != null) {
            // Without reference counting, one release frees the lock however many
            // times it was acquired.
            localMulticastLock.setReferenceCounted(false);
            localMulticastLock.acquire();
        } else {
            localMulticastLock = null;
        }
        try {
            try {
                LinkedHashSet seen = new LinkedHashSet();
                UpnpClient.discoverDevices(new DeviceCollector(seen, devices, activity, (byte) 8));
            } catch (IOException e2) {
                // An I/O failure launches a follow-up task, and the case returns its
                // Job instead of Unit. Other exceptions propagate after the lock is
                // released.
                outcome = BuildersKt.launch(ActivityExtensions.scopeOf(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> noWifi(activity));
            }
        } finally {
            // The lock is released even when discovery throws, so a failed search
            // never leaves multicast reception on.
            if (localMulticastLock != null) {
                localMulticastLock.release();
            }
        }
        return outcome;
    }

    /** SettingsLoader case 6: the search failed for want of a network. */
    public static Object noWifi(CastActivity castActivity) {
        String string2 = castActivity.getString(R.string.cast_no_wifi);
        ((MutableState) castActivity.errorMessage).setValue(string2);
        return Unit.INSTANCE;
    }

    /**
     * Kind 8: for each new LOCATION of the search, GETs the description, parses it and, for a
     * renderer not listed yet (by UDN), adds it and publishes a copy of the list on the main thread.
     * A description that fails to load or parse is skipped.
     */
    public static final class DeviceCollector implements DeviceListener {
        public final LinkedHashSet seen;
        public final ArrayList devices;
        public final CastActivity activity;
        public final byte kind;

        public DeviceCollector(LinkedHashSet seen, ArrayList devices, CastActivity activity, byte kind) {
            this.seen = seen;
            this.devices = devices;
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onDeviceFound(String location) {
            if (!seen.add(location)) {
                return;
            }
            CastDevice device;
            try (okhttp3.Response response = UpnpClient.HTTP_CLIENT.newCall(new okhttp3.Request.Builder().url(location).build()).execute()) {
                if (!response.isSuccessful()) {
                    return;
                }
                device = UpnpClient.parseDeviceDescription(location, response.body().string());
            } catch (IOException | RuntimeException e) {
                return;
            }
            if (device == null) {
                return;
            }
            for (Object listed : devices) {
                if (((CastDevice) listed).udn.equals(device.udn)) {
                    return;
                }
            }
            devices.add(device);
            ArrayList copy = new ArrayList(devices);
            BuildersKt.launch(ActivityExtensions.scopeOf(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> publish(activity, copy));
        }
    }
}
