/*
 * An ordering that reverses delegate by passing its two arguments to it in swapped order.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedOrder extends OrderingBase implements Serializable {

    public final OrderingBase delegate;

    public ReversedOrder(OrderingBase ordering) {
        super(0);
        this.delegate = ordering;
    }

    @Override
    public final OrderingBase getDelegate() {
        return this.delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // If delegate gives compare(1, 2) < 0, this gives compare(1, 2) = delegate.compare(2, 1).
        return this.delegate.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReversedOrder) {
            // Two reversals are equal exactly when their delegates are equal.
            return this.delegate.equals(((ReversedOrder) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negation keeps the hash apart from the delegate's own, except when that hash is 0 or
        // Integer.MIN_VALUE, which negate to themselves.
        return -this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate + ".reverse()";
    }
}
