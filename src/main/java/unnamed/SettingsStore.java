package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's settings, scoped to this build (the component's tabManagerProvider).
 */
public final class SettingsStore {
    public final AppSettings buildInfo;
    /**
     * The app theme setting; activities follow it through ActivityComponent.createAppTheme.
     */
    public final MutableStateFlow<ThemeMode> themePreference = StateFlowKt.MutableStateFlow(ThemeMode.SYSTEM);

    public SettingsStore(AppSettings buildInfo) {
        this.buildInfo = buildInfo;
    }
}
