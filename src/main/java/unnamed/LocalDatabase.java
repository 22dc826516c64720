package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.flow.Flow;

/**
 * The app's local database (historyProvider; the settings' AppState): opened on the application context for this build.
 * The download engine reads its download settings from here.
 */
public final class LocalDatabase {
    public final BrowserApp app;
    public final Context context;
    public final AppSettings buildInfo;
    /**
     * Folder under the public Downloads folder that downloads go to; empty means Downloads itself.
     */
    public final Flow<String> defaultFileName;
    /**
     * How many parallel ranges a plain-file download is split into.
     */
    public final Flow<Integer> downloadThreads;
    /**
     * Whether downloads wait while the network is metered.
     */
    public final Flow<Boolean> wifiOnly;
    /**
     * The home page that OPEN_HOME and a new tab open: about:home, about:blank, about:bookmarks or
     * an address of the user's (the settings' "home" choices).
     */
    public final StoredString navigatorHelper;

    /** The general settings' stored values (GeneralSettingsRows.kt; "settings" and "downloads" preferences). */
    public final StoredFlag javascript;
    public final StoredFlag colorMode;
    public final StoredFlag saveData;
    public final StoredFlag askLocation;
    public final StoredFlag downloadWifiOnly;
    /** Whether downloads go to the private vault rather than the folder. */
    public final StoredFlag downloadToVault;
    /** The folder under Downloads (what defaultFileName follows). */
    public final StoredText downloadFolder;
    public final StoredChoice<UserAgentType> userAgentType;
    public final StoredText customUserAgent;
    public final StoredChoice<SuggestionSource> suggestions;
    public final StoredChoice<ImageLoadMode> imageLoadMode;
    /** The search engine choice; SettingsStore.restore hands it to the browser's SearchEngineProvider. */
    public final StoredChoice<SettingChoice> searchEngineChoice;
    public final StoredText customSearchUrl;

    public LocalDatabase(BrowserApp app, Context context, AppSettings buildInfo) {
        this.app = app;
        this.context = context;
        this.buildInfo = buildInfo;
        SharedPreferences downloads = context.getSharedPreferences(DOWNLOAD_PREFERENCES, Context.MODE_PRIVATE);
        this.defaultFileName = PreferenceFlows.string(downloads, "folder", "");
        this.downloadThreads = PreferenceFlows.integer(downloads, "threads", 4);
        this.wifiOnly = PreferenceFlows.bool(downloads, "wifi_only", false);
        this.navigatorHelper = new StoredString(context.getSharedPreferences("settings", Context.MODE_PRIVATE), "home_page", BrowserPresenter.HOME_URL);
        SharedPreferences general = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.javascript = new StoredFlag(general, "javascript", true);
        this.colorMode = new StoredFlag(general, "color_mode", false);
        this.saveData = new StoredFlag(general, "save_data", false);
        this.askLocation = new StoredFlag(downloads, "ask_location", true);
        this.downloadWifiOnly = new StoredFlag(downloads, "wifi_only", false);
        this.downloadToVault = new StoredFlag(downloads, "vault", false);
        this.downloadFolder = new StoredText(downloads, "folder", "");
        this.userAgentType = new StoredChoice<>(general, "user_agent", java.util.Arrays.asList(UserAgentType.values()), UserAgentType.DEFAULT);
        this.customUserAgent = new StoredText(general, "custom_user_agent", "");
        this.suggestions = new StoredChoice<>(general, "suggestions", java.util.Arrays.asList(SuggestionSource.values()), SuggestionSource.SEARCH_ENGINE);
        this.imageLoadMode = new StoredChoice<>(general, "images", java.util.Arrays.asList(ImageLoadMode.values()), ImageLoadMode.ALWAYS);
        this.searchEngineChoice = new StoredChoice<>(general, "search_engine", SettingChoice.entries, SettingChoice.GOOGLE);
        this.customSearchUrl = new StoredText(general, "custom_search_url", "");
    }

    private static final String DOWNLOAD_PREFERENCES = "downloads";
}
