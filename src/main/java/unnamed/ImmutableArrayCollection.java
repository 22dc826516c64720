package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Read-only collection base; every mutating method throws {@link UnsupportedOperationException}.
 */
public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {

    /**
     * Returns an immutable list containing the same elements, in the same order, as this
     * collection.
     */
    public io3 asImmutableList() {
        // Every empty collection returns the same shared empty list.
        if (isEmpty()) {
            ListDefaults defaults = io3.Y;
            return m66.j0;
        }
        // The empty array is never large enough here, so toArray allocates one sized to the
        // collection.
        Object[] contents = toArray(EMPTY_ARRAY);
        ListDefaults defaults = io3.Y;
        return io3.i(contents.length, contents);
    }

    /**
     * Returns the array backing this collection, or null if there is none.
     */
    public Object[] internalArray() {
        // A non-null result also needs overrides of internalOffset and internalEnd, which
        // otherwise throw. toArray uses all three.
        return null;
    }

    /**
     * If this collection {@link #internalArray is backed by a JDK array}, returns the offset of the beginning of this
     * collection within that array. Otherwise throws UnsupportedOperationException.
     */
    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    /**
     * If this collection {@link #internalArray is backed by a JDK array}, returns the index just past the end of this
     * collection within that array. Otherwise throws UnsupportedOperationException.
     */
    public int internalEnd() {
        throw new UnsupportedOperationException();
    }

    /*
     * Collection methods
     */

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object object) {
        return ((MultisetElements) this).counts.count(object) > 0;
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // A null target array throws NullPointerException, as Collection.toArray requires.
        if (other == null) {
            throw new NullPointerException();
        }
        int size = size();
        // A too-small array is replaced by a new one with the same runtime component type. When a
        // backing array exists, its range from internalOffset to internalEnd is copied and
        // returned directly.
        if (other.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, internalOffset(), internalEnd(), other.getClass());
            }
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other,size);
        } else if (other.length > size) {
            other[size] = null;
        }
        copyInto(0, other);
        return other;
    }

    /**
     * Writes elements starting at offset and returns the index after the last one. For example, 3
     * elements written from offset 2 return 5. dst must have room for them all.
     */
    public int copyInto(int offset, Object[] dst) {
        Iterator iterator = iteratorImpl();
        while (iterator.hasNext()) {
            dst[offset] = iterator.next();
            offset++;
        }
        return offset;
    }

    public abstract ImmutableIterator iteratorImpl();

    @Override
    public final Spliterator spliterator() {
        // 1296 is IMMUTABLE, NONNULL and ORDERED. This factory also adds SIZED and SUBSIZED, taken
        // from size().
        return Spliterators.spliterator(this, 1296);
    }

    public abstract boolean isPartial();

    public static final Object[] EMPTY_ARRAY = {};
}
