package unnamed

import android.app.Activity
import android.webkit.WebStorage
import android.webkit.WebView
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R

/**
 * The privacy page's data clearer (SettingsActivity builds it for PrivacySection): "clear cache"
 * empties the WebView's cache and the app's cache folder, "clear web storage" the sites' web
 * storage. Its other arguments are the graph's objects as the activity hands them; neither row reads them.
 */
@Suppress("UNUSED_PARAMETER")
class ModeSwitcher(
    @JvmField val app: BrowserApp,
    @JvmField val activity: Activity,
    dispatchers: CoroutineDispatchers,
    history: HistoryStore,
    first: StorageHolder,
    second: StorageHolder,
    third: StorageHolder,
) {
    fun clearCache(): String {
        WebView(activity).clearCache(true)
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        return app.getString(R.string.cache_cleared)
    }

    fun clearWebStorage(): String {
        WebStorage.getInstance().deleteAllData()
        return app.getString(R.string.web_storage_cleared)
    }
}
