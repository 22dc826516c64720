package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The settings a browser window applies for its mode: incognito windows are always dark (like a
 * forced ActivityComponent), other windows follow the theme setting.
 */
public final class ModeSettings {
    public final Flow theme;

    public ModeSettings(Boolean incognito, SettingsStore settings, Context context) {
        this.theme = incognito ? StateFlowKt.MutableStateFlow(ThemeMode.DARK) : FlowKt.asStateFlow(settings.themePreference);
    }
}
