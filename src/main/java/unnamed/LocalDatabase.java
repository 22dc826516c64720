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

    public LocalDatabase(BrowserApp app, Context context, AppSettings buildInfo) {
        this.app = app;
        this.context = context;
        this.buildInfo = buildInfo;
        SharedPreferences downloads = context.getSharedPreferences(DOWNLOAD_PREFERENCES, Context.MODE_PRIVATE);
        this.defaultFileName = PreferenceFlows.string(downloads, "folder", "");
        this.downloadThreads = PreferenceFlows.integer(downloads, "threads", 4);
        this.wifiOnly = PreferenceFlows.bool(downloads, "wifi_only", false);
        this.navigatorHelper = new StoredString(context.getSharedPreferences("settings", Context.MODE_PRIVATE), "home_page", BrowserPresenter.HOME_URL);
    }

    private static final String DOWNLOAD_PREFERENCES = "downloads";
}
