package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The store of the download entries (searchProvider): the download engine (DownloadManager2, the
 * languageSource binding) sends an entry to it when a file is written and removes it by its file
 * URL. Only constructed in the build.
 */
public final class FileHolder {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;

    public FileHolder(BrowserApp app, CoroutineDispatchers dispatchers) {
        this.app = app;
        this.dispatchers = dispatchers;
    }
}
