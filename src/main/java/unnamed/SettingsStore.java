package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
    /** The display settings' black status bar switch (the BLACK theme asks for it too). */
    public final MutableStateFlow<Boolean> blackStatusBar = StateFlowKt.MutableStateFlow(false);

    /** The page-loading switches (all on until the settings screen changes them). */
    public final MutableStateFlow<Boolean> removeTrackingParams = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<Boolean> httpsUpgrade = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<Boolean> openExternalLinks = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<Boolean> zoomCheck = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<Boolean> scriptlets = StateFlowKt.MutableStateFlow(true);
    /** The ad-block settings' "Block ads" switch: off, the WebView client filters no request. */
    public final MutableStateFlow<Boolean> adBlocking = StateFlowKt.MutableStateFlow(true);
    /** Whether sites may ask for the camera and microphone (off denies every request). */
    public final MutableStateFlow<Boolean> sitePermissions = StateFlowKt.MutableStateFlow(true);
    /** The advanced settings' text encoding (AdvancedRows), which new tabs' WebViews take. */
    public final MutableStateFlow<String> textEncoding = StateFlowKt.MutableStateFlow("UTF-8");
    /** The advanced settings' "open links in new tabs" (AdvancedRows), which new tabs' WebViews take. */
    public final MutableStateFlow<Boolean> newWindows = StateFlowKt.MutableStateFlow(true);
    /** The display settings' text size (DisplaySettingsHolder.textZoomOf), which new tabs' WebViews take. */
    public final MutableStateFlow<Integer> textZoom = StateFlowKt.MutableStateFlow(100);
    /** The general settings' suggestions choice: off, the search field fetches none (SuggestionFetchLambda). */
    public final MutableStateFlow<Boolean> suggestions = StateFlowKt.MutableStateFlow(true);
    /** The general settings' JavaScript switch (GeneralSwitchLambda 1; "settings"/"javascript"). */
    public final MutableStateFlow<Boolean> javascript = StateFlowKt.MutableStateFlow(true);
    /** The request headers new tabs load their pages with (WebViewController's extraHeaders; readHeaders). */
    public java.util.Map<String, String> extraHeaders = java.util.Collections.emptyMap();

    /** The search engine the address field searches with. */
    public final SearchEngineProvider searchEngines = new SearchEngineProvider();
    /** Where the search field's suggestions are fetched (SearchSuggestProvider adds the query). */
    public final MutableStateFlow<String> suggestionServer =
            StateFlowKt.MutableStateFlow("https://suggestqueries.google.com/complete/search");

    public SettingsStore(AppSettings buildInfo) {
        this.buildInfo = buildInfo;
    }

    /** At start: the values the privacy, ad-block, display and advanced settings stored (PrivacySection, ValueLambda, DisplaySettingsHolder, AdvancedRows). */
    public final void restore(Context context) {
        SharedPreferences privacy = context.getSharedPreferences("privacy", 0);
        removeTrackingParams.setValue(privacy.getBoolean("remove_tracking_parameters", true));
        httpsUpgrade.setValue(privacy.getBoolean("https_first", true));
        adBlocking.setValue(context.getSharedPreferences("adblock", 0).getBoolean("enabled", true));
        SharedPreferences display = context.getSharedPreferences("display", 0);
        blackStatusBar.setValue(display.getBoolean("black_status_bar", false));
        DarkModeOverride.setEnabled(display.getBoolean("algorithmic_darkening", true));
        themePreference.setValue(ThemeMode.valueOf(display.getString("theme", ThemeMode.SYSTEM.name())));
        textZoom.setValue(DisplaySettingsHolder.textZoomOf(display.getInt(DisplaySettingsHolder.TEXT_SIZE, DisplaySettingsHolder.DEFAULT_TEXT_SIZE)));
        LocalDatabase general = new LocalDatabase(null, context, buildInfo);
        searchEngines.select(HomepageUtils.INSTANCE.engineItem(general));
        suggestions.setValue(general.suggestions.get() != SuggestionSource.OFF);
        javascript.setValue(context.getSharedPreferences("settings", 0).getBoolean("javascript", true));
        SharedPreferences advanced = context.getSharedPreferences("advanced", 0);
        openExternalLinks.setValue(advanced.getBoolean("open_available_apps", true));
        textEncoding.setValue(advanced.getString("text_encoding", "UTF-8"));
        newWindows.setValue(advanced.getBoolean("window", true));
        android.webkit.CookieManager.getInstance().setAcceptCookie(advanced.getBoolean("cookies", true));
        readHeaders(context);
    }

    /** DNT while the privacy page's "Do not track" is on, Save-Data while the general page's "Save data" is. */
    public final void readHeaders(Context context) {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        if (context.getSharedPreferences("privacy", 0).getBoolean("do_not_track", false)) headers.put("DNT", "1");
        if (context.getSharedPreferences("settings", 0).getBoolean("save_data", false)) headers.put("Save-Data", "on");
        extraHeaders = headers;
    }

    /** The switches a new tab's WebView client reads; a tab keeps the values it was made with. */
    public final BrowserSettings browserSettings() {
        return new BrowserSettings(removeTrackingParams.getValue(), httpsUpgrade.getValue(),
                openExternalLinks.getValue(), zoomCheck.getValue(), scriptlets.getValue(), textEncoding.getValue(),
                javascript.getValue(), newWindows.getValue(), textZoom.getValue());
    }
}
