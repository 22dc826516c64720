package unnamed;

/**
 * Reads records out of the local database for CoreRepository (bookmarkProvider).
 */
public final class RecordSource {
    public final LocalDatabase database;

    public RecordSource(LocalDatabase database) {
        this.database = database;
    }
}
