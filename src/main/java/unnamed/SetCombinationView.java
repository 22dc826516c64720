/*
 * A read-only view that combines two sets without copying them, chosen by variant. Variant 0 is
 * the intersection of left and right. Any other variant keeps the elements of left that are not
 * equal to the set held by right, which must be a SetWrapper. Each query is computed anew from the
 * live sets.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetCombinationView extends AbstractSetView {
    public final byte variant;
    public final Set left;
    public final Set right;

    public SetCombinationView(Set set, Set set2, byte b) {
        super((byte) 1);
        this.variant = b;
        left = set;
        right = set2;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.variant) {
            case 0:
                // Example: left {1,2,3}, right {2,3,4}. Here contains(2) is true and contains(1)
                // is false.
                return left.contains(element) && right.contains(element);
            default:
                return left.contains(element) && !((SetWrapper) right).set.equals(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (this.variant) {
            case 0:
                return left.containsAll(elements) && right.containsAll(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                // The intersection is empty exactly when the two sets share no element.
                return Collections.disjoint(right, left);
            default:
                // In this variant the view reports empty when right contains every element of
                // left.
                return ((SetWrapper) right).containsAll(left);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new SetViewIterator(this);
            default:
                return new SetViewIterator(this, (byte) 0);
        }
    }

    @Override
    public final int size() {
        // size walks all of left on every call. The intersection example above gives 2.
        int i2 = 0;
        switch (this.variant) {
            case 0:
                for (Object next : left) {
                    if (right.contains(next)) {
                        i2++;
                    }
                }
                return i2;
            default:
                for (Object element : left) {
                    if (!((SetWrapper) right).set.equals(element)) {
                        i2++;
                    }
                }
                return i2;
        }
    }
}
