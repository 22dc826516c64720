package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The WebView rule store (pushProvider; BrowserWebViewClient's ruleStore), held by the application. */
class WebViewRepository(
    @JvmField val context: Context,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val scope: CoroutineScope,
    @JvmField val settings: SettingsStore,
)
