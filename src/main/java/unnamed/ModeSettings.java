package unnamed;

import android.content.Context;

/**
 * The settings a browser window applies for its mode: incognito windows are always dark (like a
 * forced ActivityComponent), other windows follow the theme setting (BrowserModule.themeState).
 */
public final class ModeSettings {
    public final boolean forceDark;
    public final SettingsStore settings;

    public ModeSettings(Boolean incognito, SettingsStore settings, Context context) {
        this.forceDark = incognito;
        this.settings = settings;
    }
}
