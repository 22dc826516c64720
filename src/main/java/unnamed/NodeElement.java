/*
 * Describes a node that forwards to a NodeTarget: create makes a ForwardingSink aimed at source,
 * and update retargets an existing sink and then invalidates it via MapBuilder. Two elements are
 * equal only when they hold the very same source object, and hashCode follows source.
 */
package unnamed;

public final class NodeElement extends ModifierNodeElement2 {
    public final NodeTarget source;

    public NodeElement(NodeTarget j) {
        this.source = j;
    }

    @Override
    public final ActionBase create() {
        ForwardingSink sink = new ForwardingSink();
        sink.target = this.source;
        return sink;
    }

    @Override
    public final void update(ActionBase node) {
        ForwardingSink sink = (ForwardingSink) node;
        sink.target = this.source;
        MapBuilder.invalidate(sink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof NodeElement) {
            NodeTarget otherNode = ((NodeElement) other).source;
            if (this.source == otherNode) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
