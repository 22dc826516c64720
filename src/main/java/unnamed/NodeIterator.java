/*
 * Iterates a NodeList forward from its head through next links and follows removals of the node it
 * stands on. While first is true, hasNext and next look at the list head; after that they step
 * from current. When nodeRemoved hits current, the cursor moves to that node's following link. If
 * there is none, first is set again, so the next call returns the list head again.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeBase implements Iterator {
    public Node current;
    public final NodeList head;
    public boolean first;

    public NodeIterator(NodeList head) {
        this.head = head;
        this.first = true;
    }

    @Override
    public final void nodeRemoved(Node node) {
        Node old = this.current;
        if (node == old) {
            this.current = old.following;
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            return this.head.head != null;
        } else {
            Node node = this.current;
            // After the start, iteration ends when current is null or has no next node.
            return node != null && node.next != null;
        }
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            Node start = this.head.head;
            this.current = start;
            return start;
        } else {
            Node next;
            Node node = this.current;
            if (node != null) next = node.next;
            else next = null;
            this.current = next;
            return next;
        }
    }
}
