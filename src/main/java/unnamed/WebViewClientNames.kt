@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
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

val BrowserWebViewClient.cosmeticFilters: FilterEngine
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

/**
 * The shown page's sessionStorage as {"o": origin, "d": {key: value}}, for saveState; null when
 * the page has none or there is no page.
 */
suspend fun BrowserWebViewClient.sessionStorageSnapshot(): String? {
    val view = webView ?: return null
    val result = suspendCancellableCoroutine<String?> { continuation ->
        view.evaluateJavascript(SESSION_STORAGE_SCRIPT) { continuation.resume(it) }
    } ?: return null
    return try {
        Json.decodeFromString(String.serializer().nullable, result)
    } catch (e: IllegalArgumentException) {
        null
    }
}

private const val SESSION_STORAGE_SCRIPT = """(function () {
  try {
    var s = window.sessionStorage;
    if (!s || !s.length || !/^https?:${'$'}/.test(location.protocol)) return null;
    var d = {};
    for (var i = 0; i < s.length; i++) { var k = s.key(i); d[k] = s.getItem(k); }
    return JSON.stringify({ o: location.origin, d: d });
  } catch (e) { return null; }
})()"""
