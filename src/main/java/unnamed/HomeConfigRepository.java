package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The window's copy of the home page setting (the settings' navigatorHelper): the address new tabs
 * and OPEN_HOME open. HomeConfigLoader reads the stored value when a window starts.
 */
public final class HomeConfigRepository {
    public final LocalDatabase settings;
    public final CoroutineDispatchers dispatchers;
    public final MutableStateFlow<String> homePage = StateFlowKt.MutableStateFlow(BrowserPresenter.HOME_URL);

    public HomeConfigRepository(LocalDatabase settings, CoroutineDispatchers dispatchers) {
        this.settings = settings;
        this.dispatchers = dispatchers;
    }
}
