package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The browser window's UI model over the app's stores (built in BrowserActivity.onCreate).
 */
public final class UiModel {
    public final LocalDatabase database;
    public final HistoryStore historyStore;
    public final VaultStore vaultStore;
    public final TaskRunner tasks;
    public final CoroutineScope appScope;
    public final CoroutineDispatchers dispatchers;
    public final boolean incognito;

    public UiModel(LocalDatabase database, HistoryStore historyStore, VaultStore vaultStore, TaskRunner tasks,
            CoroutineScope appScope, CoroutineDispatchers dispatchers, boolean incognito) {
        this.database = database;
        this.historyStore = historyStore;
        this.vaultStore = vaultStore;
        this.tasks = tasks;
        this.appScope = appScope;
        this.dispatchers = dispatchers;
        this.incognito = incognito;
    }
}
