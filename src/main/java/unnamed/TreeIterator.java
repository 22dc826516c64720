/*
 * Iterates over the elements of a jsoup StreamParser as they are completed, and serves as the
 * NodeVisitor whose head and tail calls queue them. An element is queued into pending when its
 * next sibling starts (head), or, as a last child, when its parent ends (tail). fetchNext drains
 * pending, steps the parser's tree state (parser.Y) while pending is empty, and once stepping
 * stops it closes the parser and yields lastTail. seen holds elements that have ended but are not
 * yet queued. isWithinRange combines seen with the open-element stack to tell whether an element
 * is still in play.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.StreamParser;
import org.jsoup.select.NodeVisitor;

public final class TreeIterator implements Iterator, NodeVisitor {
    /**
     * Elements known to be complete, in the order head and tail queued them; fetchNext takes from
     * here first.
     */
    public final LinkedList pending;
    public final HashSet seen;
    public Element currentElement;
    /**
     * The most recent element passed to tail. It is held back as the final element when stepping
     * stops, and cleared if head queues it first.
     */
    public Element lastTail;
    public final StreamParser parser;
    /**
     * One-element lookahead, filled by fetchNext and cleared by next and advancePast.
     */
    public Element nextElement;

    public TreeIterator(final StreamParser parser) {
        super();
        this.parser = parser;
        pending = new LinkedList();
        seen = new HashSet();
    }

    /**
     * Consumes elements until the given element is no longer the root, open or in seen, and
     * returns true once that holds. The loop also stops when parser.j0 is set or nothing remains.
     * An UncheckedIOException is rethrown as its IOException cause.
     */
    public final boolean advancePast(final Element element) throws IOException {
        boolean withinRange;
        try {
            while (this.isWithinRange(element) && !this.parser.j0 && this.hasNext()) {
                if (this.isWithinRange(element)) {
                    this.fetchNext();
                    Element nextElement = this.nextElement;
                    if (nextElement == null) {
                        throw new NoSuchElementException();
                    }
                    this.currentElement = nextElement;
                    this.nextElement = null;
                }
            }
            withinRange = this.isWithinRange(element);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return !withinRange;
    }

    /**
     * Always false once the tree state is finished.
     */
    public final boolean isWithinRange(final Element element) {
        final TreeState state = this.parser.Y;
        return !state.finished && (element == state.root || state.openElements.contains(element) || this.seen.contains(element));
    }

    /**
     * Does nothing when parser.j0 is set or an element is already buffered, so repeated hasNext
     * calls do not advance.
     */
    public final void fetchNext() {
        StreamParser parser = this.parser;
        if (parser.j0) {
            return;
        }
        if (this.nextElement != null) {
            return;
        }
        if (!this.pending.isEmpty()) {
            this.nextElement = (Element) this.pending.remove();
            return;
        }
        // Steps the tree state until pending gains an element.
        while (parser.Y.step()) {
            if (!this.pending.isEmpty()) {
                this.nextElement = (Element) this.pending.remove();
                return;
            }
        }
        // Stepping has stopped: the parser is closed and lastTail is returned, then cleared so
        // that it comes back only once.
        parser.close();
        Element lastTail = this.lastTail;
        if (lastTail != null) {
            this.seen.remove(lastTail);
            this.nextElement = this.lastTail;
            this.lastTail = null;
        }
    }

    @Override
    public final boolean hasNext() {
        this.fetchNext();
        return this.nextElement != null;
    }

    @Override
    public final void head(Node childNode, int depth) {
        // When an element starts, its previous element sibling is complete. That sibling is moved
        // from seen into pending, and lastTail is cleared if it pointed at the sibling, so the
        // end-of-input path cannot return it again.
        if (childNode instanceof Element) {
            Element previousElementSibling = ((Element) childNode).previousElementSibling();
            if (previousElementSibling != null) {
                this.seen.remove(previousElementSibling);
                this.pending.add(previousElementSibling);
                if (this.lastTail == previousElementSibling) {
                    this.lastTail = null;
                }
            }
        }
    }

    @Override
    public final Object next() {
        // Records the returned element as current for remove. If nothing is left,
        // UserNotifier.fail is called, and null is returned only if that call returns.
        this.fetchNext();
        Element nextElement = this.nextElement;
        if (nextElement != null) {
            this.currentElement = nextElement;
            this.nextElement = null;
            return nextElement;
        }
        UserNotifier.fail();
        return null;
    }

    @Override
    public final void remove() {
        // Detaches the last element returned by next. Calling this before any next goes to
        // UserNotifier.fail.
        Node node = this.currentElement;
        if (node != null) {
            node.remove();
            return;
        }
        UserNotifier.fail();
    }

    @Override
    public final void tail(Node childNode, int depth) {
        // The ended element goes into seen unless it is already current, buffered or queued. Its
        // last element child has no later sibling to trigger head, so that child is queued here.
        if (childNode instanceof Element) {
            Element element = (Element) childNode;
            this.lastTail = element;
            if (this.currentElement != element && this.nextElement != element && !this.pending.contains(element)) {
                this.seen.add(this.lastTail);
            }
            final Element lastElementChild = this.lastTail.lastElementChild();
            if (lastElementChild != null) {
                this.seen.remove(lastElementChild);
                this.pending.add(lastElementChild);
            }
            // Ending the root empties seen.
            if (this.lastTail == this.parser.Y.root) {
                this.seen.clear();
            }
        }
    }
}
