/*
 * Presents an IndexedMap as a set view that reads the map on each call: a set of its entries when
 * kind is 0, or of its keys for any other kind. Size is the map's size for both kinds, membership
 * is checked against the map, and iteration walks the map's bucket table.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractMapSet implements ViewSet {

    public final byte kind;
    public final IndexedMap source;

    public MapViewSet(IndexedMap source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        byte kind = this.kind;
        IndexedMap map = this.source;

        switch (kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte kind = this.kind;
        IndexedMap map = this.source;

        switch (kind) {
            case 0:
                // Kind 0 holds an entry only if its key maps to an equal value; a null value
                // counts only when the key is present, and objects that are not entries are never
                // members.
                if (obj instanceof Map.Entry) {
                    Map.Entry inputEntry = (Map.Entry) obj;
                    Object value = map.get(inputEntry.getKey());

                    if (value != null)
                        return value.equals(inputEntry.getValue());

                    // if value is null, check if the key exists in the map
                    return inputEntry.getValue() == null && map.containsKey(inputEntry.getKey());
                }
                return false;
            default:
                // Any other kind treats the set as the map's keys.
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        IndexedMap map = this.source;

        switch (kind) {
            case 0:
                {
                    BucketTable buckets = map.table;
                    // Both branches make eight fresh ArrayBuckets for each iterator and differ
                    // only in the byte each bucket receives.
                    Bucket[] arrayBuckets = new Bucket[8];

                    for(int i = 0; i < 8; i++)
                        arrayBuckets[i] = new ArrayBucket((byte) 0);

                    return new BucketIterator(buckets, arrayBuckets);
                }
            default:
                {
                    BucketTable buckets1 = map.table;
                    Bucket[] arrayBuckets1 = new Bucket[8];

                    for(int i = 0; i < 8; i++)
                        arrayBuckets1[i] = new ArrayBucket((byte) 1);

                    return new BucketIterator(buckets1, arrayBuckets1);
                }
        }
    }
}
