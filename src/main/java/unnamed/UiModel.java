package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The browser window's UI model over the app's stores (built in BrowserActivity.onCreate).
 */
public final class UiModel {
    public UiModel(LocalDatabase database, HistoryStore historyStore, VaultStore vaultStore, TaskRunner tasks,
            CoroutineScope appScope, CoroutineDispatchers dispatchers, boolean incognito) {
    }
}
