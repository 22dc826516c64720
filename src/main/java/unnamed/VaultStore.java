package unnamed;

import android.content.Context;

/**
 * App-wide browser object (BrowserBindings); the browser activity only keeps it.
 */
public final class VaultStore {
    public final Context context;
    public final CoroutineDispatchers dispatchers;

    public VaultStore(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
        this.dispatchers = dispatchers;
    }
}
