/*
 * Maps long keys to CacheEntry objects, creating each entry the first time its key is requested
 * and returning that same entry on later requests.
 */
package unnamed;

public class KeyedCache extends IdentifiedObject {
    public final LongKeyMap cache;
    public volatile CacheEntry primary;
    public volatile CacheEntry secondary;

    public KeyedCache(ObjectOwner owner, int count, String label) {
        super(owner, IdCounter.NEXT.incrementAndGet());
        int defaultSize = CacheConfig.DEFAULT_SIZE;
        this.cache = new LongKeyMap(6);
        new TableData();
    }

    public CacheEntry getOrCreate(long key, long stamp, String name) {
        CacheEntry result;
        // Locking the map turns lookup and insert into one step, so concurrent callers never
        // create two entries for one key; stamp and name only take effect when the entry is first
        // created.
        synchronized (this.cache) {
            LongKeyMap map = this.cache;
            Object existing = map.get(key);
            if (existing == null) {
                CacheEntry current = new CacheEntry(key, stamp, name, this);
                map.put(key, current);
                existing = current;
            }
            result = (CacheEntry) existing;
        }
        return result;
    }
}
