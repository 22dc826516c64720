// Adapter: androidx.core.app.ServiceCompat.startForeground (its API 34 and API 29 paths) under the name ForegroundHelper; the id is DownloadService's notification id, its only caller.
package unnamed;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

public final class ForegroundHelper {
    private static final int NOTIFICATION_ID = 7301;

    private ForegroundHelper() {
    }

    public static void startForegroundApi34(int type, Notification notification, Service service) {
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, type);
    }

    public static void startForegroundApi29(int type, Notification notification, Service service) {
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, type);
    }
}
