package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A piece of work that TaskFactory.create binds to the app scope and dispatchers; the action is
 * the caller's part, the scope and dispatchers come from the graph.
 */
public final class StorageHolder {
    public final CoroutineScope scope;
    public final CoroutineDispatchers dispatchers;
    public final Action action;

    public StorageHolder(CoroutineScope scope, CoroutineDispatchers dispatchers, Action action) {
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.action = action;
    }
}
