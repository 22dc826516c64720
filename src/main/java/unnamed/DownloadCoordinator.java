package unnamed;

import android.app.Application;
import android.app.DownloadManager;

/**
 * Hands downloads to the system DownloadManager and records them in the local database.
 */
public final class DownloadCoordinator {
    public final Application application;
    public final DownloadManager manager;
    public final CoroutineDispatchers dispatchers;
    public final LocalDatabase database;

    public DownloadCoordinator(Application application, DownloadManager manager, CoroutineDispatchers dispatchers, LocalDatabase database) {
        this.application = application;
        this.manager = manager;
        this.dispatchers = dispatchers;
        this.database = database;
    }
}
