package unnamed;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The browser activity's Dagger module (kind 9 is the only one built); the *Factory classes with
 * a leading module call its methods.
 */
public final class BrowserModule {
    public BrowserModule(byte kind) {
    }

    /**
     * The theme the window shows, kept in the app scope: DispatchHelper.themeState (ThemeState.kt)
     * for the window's mode.
     */
    public final StateFlow themeState(ModeSettings settings, CoroutineScope appScope) {
        return ThemeStateKt.themeState(settings.forceDark, settings.settings, appScope);
    }

    /**
     * The intent the window was started with, or null when it was restored.
     */
    public final Intent launchIntent(Intent intent) {
        return intent;
    }
}
