/*
 * A modifier element that creates a CallbackNode holding sourceDelegate and, on update, writes its
 * delegate into the existing node instead of creating a new one.
 */
package unnamed;

final class ValueNodeFactory extends ModifierNodeElement2 {

    public final Callback2 sourceDelegate;

    public ValueNodeFactory(Callback2 callback2) {
        this.sourceDelegate = callback2;
    }

    @Override
    public final ActionBase createNode() {
        CallbackNode node = new CallbackNode();
        node.callback = this.sourceDelegate;
        return node;
    }

    @Override
    public final void updateNode(ActionBase node) {
        ((CallbackNode) node).callback = this.sourceDelegate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueNodeFactory)) {
            return false;
        }
        Callback2 callback2 = ((ValueNodeFactory) other).sourceDelegate;
        // Delegates are compared by reference, so two elements built from distinct but equivalent
        // callbacks are not equal.
        return this.sourceDelegate == callback2;
    }

    @Override
    public final int hashCode() {
        // sourceDelegate must be non-null. Equal elements share the same delegate and so get the
        // same hash.
        return this.sourceDelegate.hashCode();
    }
}
