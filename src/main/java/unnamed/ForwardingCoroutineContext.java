/*
 * Wraps another context, forwarding lookups, folding, hashing and printing to it, while plus and
 * minusKey return a new wrapper around the delegate's result. Before wrapping, both compare the
 * DispatcherSupplier under Rect4.DISPATCHER_KEY in the old and new contexts, so a BoundedTracker
 * that the change drops or replaces has its counter zeroed.
 */
package unnamed;

public final class ForwardingCoroutineContext implements CoroutineScopeHolder {
    /**
     * Every call is answered from this context; changes build a new wrapper rather than
     * reassigning it.
     */
    public final CoroutineScopeHolder delegate;

    public ForwardingCoroutineContext(CoroutineScopeHolder coroutineContext) {
        this.delegate = coroutineContext;
    }

    @Override
    public final CoroutineScopeHolder plus(CoroutineScopeHolder coroutineContext) {
        // Combine first, so the dispatcher entry can be compared before and after the change.
        CoroutineScopeHolder coroutineContextPlus = this.delegate.plus(coroutineContext);
        int i10 = t88.b;
        Rect4 key = Rect4.DISPATCHER_KEY;
        KeyedEntry current = get(key);
        // Entries that are not DispatcherSuppliers count as null, so an absent key or a
        // non-supplier entry never triggers a reset.
        DispatcherSupplier e = current instanceof DispatcherSupplier ? (DispatcherSupplier) current : null;
        KeyedEntry keyedEntry = coroutineContextPlus.get(key);
        DispatcherSupplier e2 = keyedEntry instanceof DispatcherSupplier ? (DispatcherSupplier) keyedEntry : null;
        // The supplier leaves this context: reset its counter
        if ((e instanceof BoundedTracker) && e != e2) {
            ((BoundedTracker) e).counter = 0;
        }
        // Wrapping the result keeps later plus and minusKey calls going through this same check.
        return new ForwardingCoroutineContext(coroutineContextPlus);
    }

    @Override
    public final KeyedEntry get(KeyType keyType) {
        return this.delegate.get(keyType);
    }

    @Override
    public final boolean equals(Object obj) {
        return ku3.H(this.delegate, obj);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Object fold(i43 operation, Object initial) {
        return this.delegate.fold(operation, initial);
    }

    @Override
    public final String toString() {
        return "ForwardingCoroutineContext(delegate=" + this.delegate + ")";
    }

    @Override
    public final CoroutineScopeHolder minusKey(KeyType keyType) {
        // Removing DISPATCHER_KEY itself leaves no supplier there, so a tracker held before is
        // reset; if the same instance survives the removal, nothing is reset.
        CoroutineScopeHolder coroutineContextMinusKey = this.delegate.minusKey(keyType);
        int i10 = t88.b;
        Rect4 key = Rect4.DISPATCHER_KEY;
        KeyedEntry current = get(key);
        DispatcherSupplier e = current instanceof DispatcherSupplier ? (DispatcherSupplier) current : null;
        KeyedEntry keyedEntry = coroutineContextMinusKey.get(key);
        DispatcherSupplier e2 = keyedEntry instanceof DispatcherSupplier ? (DispatcherSupplier) keyedEntry : null;
        // The supplier leaves this context: reset its counter
        if ((e instanceof BoundedTracker) && e != e2) {
            ((BoundedTracker) e).counter = 0;
        }
        return new ForwardingCoroutineContext(coroutineContextMinusKey);
    }
}
