// Adapter: kotlin.collections.IndexingIterator (withIndex's iterator) as the tab list reads it: the wrapped iterator as a field, next() giving an IndexedValue.
package unnamed;

import java.util.Iterator;

public final class IndexingIterator {
    public final Iterator iterator;
    private int index;

    public IndexingIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    public IndexedValue next() {
        return new IndexedValue(index++, iterator.next());
    }
}
