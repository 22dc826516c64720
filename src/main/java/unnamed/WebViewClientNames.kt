@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/*
 * WebViewController.kt names the clients' members differently from the Java clients. These are
 * the controller's names for the same members, so both keep their code.
 */

/** WebViewController's parameter name for the chrome-client factory (ContainerHolder). */
typealias PageSettings = ContainerHolder

/** The controller's chrome client: the tab's ContainerHolder builds it on the tab's scope. */
fun BrowserChromeClient(controller: WebViewController): BrowserChromeClient =
    controller.pageSettings.create(controller.scope as? CoroutineScopeRef ?: CoroutineScopeRef(controller.scope))

val BrowserChromeClient.titles: Flow<String>
    get() = titleChannel as Flow<String>

val BrowserChromeClient.progress: Flow<Int>
    get() = progressChannel as Flow<Int>

val BrowserWebViewClient.urls: Flow<String>
    get() = navigationEvents as Flow<String>

val BrowserWebViewClient.loadingStates: Flow<LoadingState>
    get() = loadEvents as Flow<LoadingState>

val BrowserWebViewClient.scope: CoroutineScope
    get() = scopeRef

/** A private (incognito) tab's client: it keeps no theme colour, block counts or script values. */
val BrowserWebViewClient.isPrivate: Boolean
    get() = themeColorDisabled

val BrowserWebViewClient.securityLevel: StateFlow<HttpScheme>
    get() = schemeState as StateFlow<HttpScheme>

val BrowserWebViewClient.cosmeticFilters: ContentSyncHolder
    get() = filterEngine

val BrowserWebViewClient.cosmeticRules: com.zenveria.app.js.ElementHiding
    get() = elementHiding

val BrowserWebViewClient.adblockSettings: BrowserSettings
    get() = settings

val BrowserWebViewClient.userScripts: WebViewRepository
    get() = ruleStore

val WebViewRepository.enabledScripts: StateFlow<List<ScriptMatch>?>
    get() = rules

fun BrowserWebViewClient.installUserScripts(view: WebView, scripts: List<ScriptMatch>) {
    updateScripts(view, scripts)
}

fun BrowserWebViewClient.onMediaFound(media: MediaCandidate) {
    recordRequest(media)
}

/** The shown page's sessionStorage as {"o": origin, "d": {key: value}}: BrowserCoroutine's readSessionStorage. */
suspend fun BrowserWebViewClient.sessionStorageSnapshot(): String? =
    with(BrowserCoroutine(null, null, null, 0)) { readSessionStorage() }

/* BrowserCoroutine.kt's names for the same clients and their members. */
typealias GeckoChromeClient = BrowserChromeClient
typealias GeckoWebViewClient = BrowserWebViewClient
typealias GeckoWebViewProvider = BrowserWebViewClient

val BrowserChromeClient.newWindowRequests: MutableSharedFlow<Any?>
    get() = windowChannel as MutableSharedFlow<Any?>

val BrowserChromeClient.preferences: SettingsStore
    get() = settings

/** The site-permission store: the app-wide registry the chrome client gets (grants by host). */
val BrowserChromeClient.permissionStore: OrderedRegistry
    get() = tabRepository

val OrderedRegistry.grants: MutableMap<Any?, Any?>
    get() = entries as MutableMap<Any?, Any?>

fun BrowserChromeClient.requestAndroidPermissions(permissions: HashSet<String>, callback: Callback2) {
    requestPermissions(permissions, callback)
}

val BrowserWebViewClient.downloads: MutableSharedFlow<Any?>
    get() = downloadEvents as MutableSharedFlow<Any?>

val BrowserWebViewClient.sslFlow: MutableSharedFlow<Any?>
    get() = sslEvents as MutableSharedFlow<Any?>

/** The script's result as WebView hands it back (its JSON text), or null without a page. */
suspend fun BrowserWebViewClient.evaluateScript(script: String): Any? {
    val view = webView ?: return null
    return suspendCancellableCoroutine<String?> { continuation ->
        view.evaluateJavascript(script) { continuation.resume(it) }
    }
}

suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

fun <T> StateFlow<T>.read(): T = value
