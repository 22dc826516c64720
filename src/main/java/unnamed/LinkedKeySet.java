/*
 * Editable builder for an insertion-ordered persistent set. Each key maps to a LinkedKeyEntry
 * holding its previous and next key, head and tail mark the ends, and Rect4.endMarker means no
 * neighbour. Edits go to a map builder taken from the source set, and toPersistent freezes them.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LinkedKeySet extends AbstractSetBase implements Collection, MutableSetMarker {
    public LinkedPersistentSet snapshot;
    public Object head;
    public Object tail;
    public final LinkedKeyMap map;

    public LinkedKeySet(LinkedPersistentSet set) {
        super(0);
        this.snapshot = set;
        this.head = set.head;
        this.tail = set.tail;
        this.map = set.map.builder();
    }

    @Override
    public final int getSize() {
        return this.map.count;
    }

    @Override
    public final boolean add(Object key) {
        LinkedKeyMap pMap = this.map;
        if (pMap.containsKey(key)) {
            return false;
        }
        if (isEmpty()) {
            this.head = key;
            this.tail = key;
            pMap.put(key, new LinkedKeyEntry());
            return true;
        }
        // A new key is appended after the old tail. The tail's entry is replaced with one keeping
        // its prev and pointing next to the key.
        Object oldTail = this.tail;
        Object access = pMap.get(oldTail);
        // Fails with NullPointerException if the tail key has no entry, rather than linking to a
        // missing node.
        access.getClass();
        LinkedKeyEntry tailValue = (LinkedKeyEntry) access;
        Object obj = tailValue.prev;
        pMap.put(oldTail, new LinkedKeyEntry(obj, key));
        pMap.put(key, new LinkedKeyEntry(oldTail));
        this.tail = key;
        return true;
    }

    public final LinkedPersistentSet toPersistent() {
        IndexedMap indexMap = this.map.build();
        LinkedPersistentSet adjustedSet = this.snapshot;
        // If building returns the snapshot's own map, nothing changed, and the old set object is
        // returned unchanged.
        boolean adjusted = indexMap != adjustedSet.map;
        if (adjusted) {
            adjustedSet = new LinkedPersistentSet(this.head, this.tail, indexMap);
        }
        this.snapshot = adjustedSet;
        return adjustedSet;
    }

    @Override
    public final void clear() {
        this.map.clear();
        this.head = tail = Rect4.endMarker;
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final Iterator iterator() {
        return new LinkedKeyIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        LinkedKeyMap pMap = this.map;
        LinkedKeyEntry removedEntry = (LinkedKeyEntry) pMap.remove(element);
        if (removedEntry == null) {
            return false;
        }
        Object currentNext = removedEntry.next;
        Object currentPrev = removedEntry.prev;
        // Unlinks by rewriting the neighbours' entries. Example: removing B from A,B,C gives A the
        // next C and C the prev A. Removing A, whose prev is endMarker, makes B the head.
        if (currentPrev == Rect4.endMarker) {
            this.head = currentNext;
        } else {
            Object access = pMap.get(currentPrev);
            access.getClass();
            LinkedKeyEntry prevEntry = (LinkedKeyEntry) access;
            Object previousPrev = prevEntry.prev;
            pMap.put(currentPrev, new LinkedKeyEntry(previousPrev, currentNext));
        }
        if (currentNext == Rect4.endMarker) {
            this.tail = currentPrev;
        } else {
            Object access = pMap.get(currentNext);
            access.getClass();
            LinkedKeyEntry nextEntry = (LinkedKeyEntry) access;
            Object oldNextNext = nextEntry.next;
            pMap.put(currentNext, new LinkedKeyEntry(currentPrev, oldNextNext));
        }
        return true;
    }
}
