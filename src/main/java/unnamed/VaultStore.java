package unnamed;

import android.content.Context;

/**
 * App-wide browser object (BrowserBindings); the browser activity only keeps it.
 */
public final class VaultStore {
    public VaultStore(Context context, CoroutineDispatchers dispatchers) {
    }
}
