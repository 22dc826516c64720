package unnamed;

/**
 * The browser window's download helper over the download engine (downloadQueue), its notifier,
 * the JSON codec and the dispatchers; the activity keeps it for the download actions.
 */
public final class DownloadHelper {
    public final tx5 downloadQueue;

    public DownloadHelper(tx5 downloadQueue, tx5 downloadNotifier, tx5 jsonCodec, tx5 dispatchers) {
        this.downloadQueue = downloadQueue;
    }
}
