/*
 * Adds a mutable long timestamp, initially zero, to RecordBase records.
 */
package unnamed;

public final class TimedCacheEntry extends RecordBase {
    public long timestamp;
}
