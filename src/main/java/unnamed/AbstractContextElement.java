/*
 * Base for a context element that is its own single-entry context: it stores its key, delegates
 * plus, get and minusKey to BrowserAction helpers, and folds by applying the operation once to
 * itself with the initial value.
 */
package unnamed;

public abstract class AbstractContextElement implements KeyedEntry {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineScopeHolder plus(CoroutineScopeHolder context) {
        return BrowserAction.plus(this, context);
    }

    @Override
    public KeyedEntry get(ContextKey key) {
        return BrowserAction.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineScopeHolder minusKey(ContextKey key) {
        return BrowserAction.minusKey(this, key);
    }
}
