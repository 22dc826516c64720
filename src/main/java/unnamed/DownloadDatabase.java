package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * Storage of the download list (fileProvider), read by DownloadRepository.
 */
public final class DownloadDatabase {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;

    public DownloadDatabase(BrowserApp app, CoroutineDispatchers dispatchers) {
        this.app = app;
        this.dispatchers = dispatchers;
    }
}
