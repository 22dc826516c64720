/*
 * Wraps a jsoup Evaluator and a fixed element as a Predicate, so each tested object is checked by
 * that evaluator against the element; the kind byte picks which evaluator method runs.
 */
package unnamed;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class ElementEvaluatorPredicate implements Predicate {
    public final byte kind;
    public final Evaluator evaluator;
    public final Element element;

    public ElementEvaluatorPredicate(Evaluator evaluator, Element element, byte kind) {
        this.kind = kind;
        this.evaluator = evaluator;
        this.element = element;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        byte b = this.kind;
        Element element = this.element;
        Evaluator evaluator = this.evaluator;
        // Kind 0 casts the argument to Node and calls b; every other kind casts it to Element and
        // calls matches, so a non-Element there throws ClassCastException.
        switch (b) {
            case 0:
                return evaluator.b(element, (Node) obj);
            default:
                return evaluator.matches(element, (Element) obj);
        }
    }
}
