/*
 * Holds the Application and the system NotificationManager, which NotificationHelperFactory reads
 * from its two providers; both are fixed at construction.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;

/**
 * Posts the app's notifications through the system NotificationManager.
 */
public final class NotificationHelper {
    public final Application application;
    public final NotificationManager notificationManager;

    public NotificationHelper(Application application, NotificationManager notificationManager) {
        this.application = application;
        this.notificationManager = notificationManager;
    }
}
