package unnamed;

/**
 * When the last background sync started (elapsedRealtime, 0 for none yet in this process).
 */
public final class SyncScheduler {
    public static long lastSyncAt;

    private SyncScheduler() {
    }
}
