/*
 * Declares long-keyed lookup, removal and clearing of stored values, plus queries for TimedEntry
 * entries.
 */
package unnamed;

public interface SparseLongStore {

    public long indexOf(long id);
    public long valueAt(long index);
    public void clear();
    public void removeAt(long index);
    public boolean containsEntry(TimedEntry entry, long type);
    public io3 entryAt(long time);

}
