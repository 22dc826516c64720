package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app-wide state of the browser screen that every window shows the same way; the screen
 * collects it (BrowserScreenContent) into a StateSnapshot.
 */
public final class StateModel {
    public final MutableStateFlow<Boolean> fullscreen = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<BrowserViewState> state;

    public StateModel(SettingsStore settings, CoroutineScope scope) {
        this.state = StateFlowKt.MutableStateFlow(new BrowserViewState(settings.searchEngines, fullscreen));
    }
}
