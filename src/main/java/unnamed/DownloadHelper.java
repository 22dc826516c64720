package unnamed;

/**
 * The browser window's download helper over the download engine (downloadQueue), its notifier,
 * the JSON codec and the dispatchers; the activity keeps it for the download actions.
 */
public final class DownloadHelper {
    public final tx5 downloadQueue;
    public final tx5 downloadNotifier;
    public final tx5 jsonCodec;
    public final tx5 dispatchers;

    public DownloadHelper(tx5 downloadQueue, tx5 downloadNotifier, tx5 jsonCodec, tx5 dispatchers) {
        this.downloadQueue = downloadQueue;
        this.downloadNotifier = downloadNotifier;
        this.jsonCodec = jsonCodec;
        this.dispatchers = dispatchers;
    }
}
