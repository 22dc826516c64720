/*
 * Keeps an immutable, insertion-ordered set as a persistent hash map from each element to a
 * LinkedKeyEntry that records its previous and next neighbour, plus the head and tail elements of
 * that chain. plus and minus never change the receiver: they build updated map versions and return
 * a new set, or the same instance when nothing changes. Rect4.SENTINEL fills any missing neighbour
 * as well as head and tail of the empty set. Iteration starts at head and follows the neighbour
 * links through the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LinkedPersistentSet extends AbstractMapSet implements ViewSet, Collection, ImmutableMarker {
   /**
    * The empty set uses the sentinel for both ends, so head and tail only hold real elements once
    * something is added.
    */
   public static final LinkedPersistentSet EMPTY = new LinkedPersistentSet(Rect4.SENTINEL, Rect4.SENTINEL, IndexedMap.EMPTY);
   public final Object head;
   public final Object tail;
   /**
    * Each key's value is its LinkedKeyEntry, so membership and neighbour lookup share one hash
    * probe; map.size is the element count.
    */
   public final IndexedMap map;

   public LinkedPersistentSet(Object head, Object tail, IndexedMap map) {
      this.head = head;
      this.tail = tail;
      this.map = map;
   }

   @Override
   public final int count() {
      return this.map.size;
   }

   /**
    * Appends at the tail. An element already present returns this unchanged, so its position stays
    * where it was first added.
    */
   public final LinkedPersistentSet plus(Object element) {
      IndexedMap current = this.map;
      if (current.containsKey(element)) {
         return this;
      }

      if (this.isEmpty()) {
         IndexedMap updated = current.put(element, new LinkedKeyEntry());
         return new LinkedPersistentSet(element, element, updated);
      }

      Object last = this.tail;
      LinkedKeyEntry lastEntry = (LinkedKeyEntry) current.get(last);
      // Two puts: the old tail keeps its previous link and now points forward to the new element,
      // and the new element records the old tail as previous. For example, adding c to a,b
      // rewrites b as (a, c) and adds c as (b).
      IndexedMap updated = current.put(last, new LinkedKeyEntry(lastEntry.previous, element)).put(element, new LinkedKeyEntry(last));
      return new LinkedPersistentSet(this.head, element, updated);
   }

   public final LinkedPersistentSet minus(Object element) {
      IndexedMap updated = this.map;
      LinkedKeyEntry entry = (LinkedKeyEntry) updated.get(element);
      if (entry == null) {
         return this;
      }

      Object previous = entry.previous;
      Object next = entry.next;
      BucketTable root = updated.root;
      // Removes directly from the root table using the element's hash, with null hashing to 0. The
      // count is only decremented when the root actually changed.
      BucketTable newRoot = root.remove(element != null ? element.hashCode() : 0, 0, element);
      if (root != newRoot) {
         // A null root means the last element was removed, so the shared empty map is reused.
         if (newRoot == null) {
            updated = IndexedMap.EMPTY;
         } else {
            updated = new IndexedMap(newRoot, updated.size - 1);
         }
      }

      // The sentinel stands for a missing neighbour at either end of the chain.
      Rect4 sentinel = Rect4.SENTINEL;
      // The neighbours are relinked after the removal so that they skip the removed element; a
      // sentinel neighbour needs no update.
      if (previous != sentinel) {
         LinkedKeyEntry previousEntry = (LinkedKeyEntry) updated.get(previous);
         updated = updated.put(previous, new LinkedKeyEntry(previousEntry.previous, next));
      }

      if (next != sentinel) {
         LinkedKeyEntry nextEntry = (LinkedKeyEntry) updated.get(next);
         updated = updated.put(next, new LinkedKeyEntry(previous, nextEntry.next));
      }

      // The head moves only when the removed element had no predecessor, and likewise for the
      // tail. Removing a from a,b,c gives head b and tail c; removing the only element leaves both
      // ends as the sentinel.
      Object newHead = previous != sentinel ? this.head : next;
      Object newTail = next != sentinel ? this.tail : previous;
      return new LinkedPersistentSet(newHead, newTail, updated);
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final Iterator iterator() {
      return new LinkedSetIterator(this.head, this.map);
   }
}
