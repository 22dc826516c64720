package unnamed;

import android.app.Activity;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The per-activity component that ds (the builder) builds: it carries the app graph, the
 * activity and whether the activity always uses the dark theme.
 */
public final class ActivityComponent {
    public final AppComponents appComponents;
    /**
     * true forces the dark theme whatever the setting says.
     */
    public final Boolean active;
    public final Activity activity;

    public ActivityComponent(AppComponents appComponents, Boolean active, Activity activity) {
        this.appComponents = appComponents;
        this.active = active;
        this.activity = activity;
    }

    /**
     * The theme the activity shows: DARK when forced, else the user's theme setting, read-only so
     * that only the settings change it.
     */
    public final StateFlow<ThemeMode> createAppTheme() {
        if (active) {
            return StateFlowKt.MutableStateFlow(ThemeMode.DARK);
        }
        SettingsStore settings = (SettingsStore) appComponents.tabManagerProvider.get();
        return FlowKt.asStateFlow(settings.themePreference);
    }
}
