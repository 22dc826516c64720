package unnamed;

import android.app.Activity;

import kotlinx.coroutines.flow.StateFlow;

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
    /** The search engines the settings' general page chooses from: the app's SettingsStore.searchEngines. */
    public final InstanceProvider searchEngineProvider;

    public ActivityComponent(AppComponents appComponents, Boolean active, Activity activity) {
        this.appComponents = appComponents;
        this.active = active;
        this.activity = activity;
        this.searchEngineProvider = InstanceProvider.of(((SettingsStore) appComponents.tabManagerProvider.get()).searchEngines);
    }

    /** The theme the activity shows: DispatchHelper.themeState (ThemeState.kt). */
    public final StateFlow<ThemeMode> createAppTheme() {
        return (StateFlow) ThemeStateKt.themeState(this);
    }

    /** The cast screen's controller: the one app-wide CastController. */
    public final CastController castControllerHolder() {
        return CastController.INSTANCE;
    }
}
