package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The WebView rule store (pushProvider; BrowserWebViewClient's ruleStore), held by the application. */
class WebViewRepository(
    @JvmField val context: Context,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val scope: CoroutineScope,
    @JvmField val settings: SettingsStore,
) {
    /** The installed user scripts (null until they are read); WebView clients install the enabled ones. */
    @JvmField
    val rules = kotlinx.coroutines.flow.MutableStateFlow<List<ScriptMatch>?>(UserScriptStore.read(StoragePathProvider(context as android.app.Application, 3).invoke() as java.io.File))
}
