package unnamed;

import android.content.Context;

/**
 * The browsing history store (vpnProvider); settings clear it when the mode switches.
 */
public final class HistoryStore {
    public final Context context;
    public final CoroutineDispatchers dispatchers;

    public HistoryStore(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
        this.dispatchers = dispatchers;
    }
}
