// Adapter: androidx.core.app.ServiceCompat.startForeground (its API 34 and API 29 paths) under the name ForegroundCompat, with PlaybackService's notification id 7301.
package unnamed;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground34(int type, Notification notification, Service service) {
        ServiceCompat.startForeground(service, 7301, notification, type);
    }

    public static void startForeground29(int type, Notification notification, Service service) {
        ServiceCompat.startForeground(service, 7301, notification, type);
    }
}
