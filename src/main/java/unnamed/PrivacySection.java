package unnamed;

import android.content.SharedPreferences;

import com.zenveria.app.BrowserApp;

/**
 * The privacy settings section (SettingsViewModel.privacy), ModeHolder's kind-2 constructor moved
 * here: the strings, the settings' AppState (LocalDatabase in this build), the build's settings and
 * the application. Its switches (PrivacyTextLambda reads, PrivacyLambda writes) are kept in the
 * "privacy" preferences; the three that the browser's tabs read, tracking parameters, HTTPS first and do not track,
 * are also handed to the app's SettingsStore, whose tabs made after the change follow them.
 */
public final class PrivacySection {
    public final StringResolver resolver;
    public final LocalDatabase state;
    public final AppSettings settings;
    public final BrowserApp app;

    /** The data clearer of the clear-cache and clear-web-storage rows (null when made without one). */
    public ModeSwitcher clearer;

    public PrivacySection(StringResolver resolver, LocalDatabase state, AppSettings settings, BrowserApp app) {
        this.resolver = resolver;
        this.state = state;
        this.settings = settings;
        this.app = app;
    }

    /** As SettingsActivity makes it: the data clearer in the third place, the settings are the app state's. */
    public PrivacySection(StringResolver resolver, LocalDatabase state, ModeSwitcher clearer, BrowserApp app) {
        this(resolver, state, state.buildInfo, app);
        this.clearer = clearer;
    }

    /** The stored switches, by name, with the state each has until the user changes it. */
    public enum Flag {
        FINGERPRINT_PROTECTION(false), INCOGNITO_LOCK(false), LOCATION(true), THIRD_PARTY_COOKIES(false),
        DO_NOT_TRACK(false), REMOVE_IDENTIFYING_HEADERS(false), WEBRTC(true), CACHE(true),
        CLEAR_HISTORY_ON_EXIT(false), CLEAR_COOKIES_ON_EXIT(false), CLEAR_WEB_STORAGE_ON_EXIT(false),
        REMOVE_TRACKING_PARAMETERS(true), HTTPS_FIRST(true);

        public final boolean defaultValue;

        Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    private SharedPreferences preferences() {
        return app.getSharedPreferences("privacy", 0);
    }

    public boolean get(Flag flag) {
        return preferences().getBoolean(flag.name().toLowerCase(java.util.Locale.ROOT), flag.defaultValue);
    }

    public void set(Flag flag, boolean on) {
        preferences().edit().putBoolean(flag.name().toLowerCase(java.util.Locale.ROOT), on).apply();
        SettingsStore browser = (SettingsStore) ComponentAccess.applicationComponent(app).tabManagerProvider.get();
        if (flag == Flag.REMOVE_TRACKING_PARAMETERS) {
            browser.removeTrackingParams.setValue(on);
        } else if (flag == Flag.HTTPS_FIRST) {
            browser.httpsUpgrade.setValue(on);
        } else if (flag == Flag.DO_NOT_TRACK) {
            browser.readHeaders(app);
        }
    }
}
