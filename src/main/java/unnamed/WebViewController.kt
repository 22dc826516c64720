/*
 * Runs one tab's WebView. The view is taken from the pool asynchronously and configured with
 * clients, listeners, JavaScript bridges and document-start scripts. The suspending methods then
 * reach it through awaitWebView on the main dispatcher. Coroutines in the tab's scope feed
 * commands, loads and preference changes to the view, and mirror client callbacks into flows for
 * URL, title, progress and loading state. A tab built from saved state stays asleep until activate
 * loads that state, and until then saveState returns the stored bundle as it is. destroy releases
 * the view, cancels the scope and hands the lease back to the pool.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.GestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * Zarządza cyklem życia [WebView] dla jednego tabu: ładowaniem,
 * wyszukiwaniem na stronie, zapisem i przywracaniem stanu oraz
 * montowaniem widoków.
 */
class WebViewController(
    val viewId: Int,
    source: TabSource,
    val webViewPool: WebViewPool,
    val extraHeaders: Map<String, String>,
    val webViewClient: BrowserWebViewClient,
    var listener: TabListener,
    val scope: CoroutineScope,
    var priority: Priority,
    val webViewHost: WebViewHost,
    val pageSettings: PageSettings,
    val userAgentProvider: UserAgentProvider,
    val tabStorage: TabStorage,
    val activityTracker: TabActivityTracker,
    val dispatchers: CoroutineDispatchers,
    val networkMonitor: NetworkMonitor,
    val themeSettings: ThemeSettings,
    val dataSaver: DataSaver,
    passwordScripts: PasswordScripts,
) {
    /**
     * Assigned inside webViewReady when the pool hands out a view. Until then currentWebView
     * returns null, and the methods built on it quietly do nothing.
     */
    var lease: WebViewLease? = null
    var pendingUrl: String? = null
    var imagesUnblocked = false

    /**
     * Written by restoreState's coroutine and read by saveState, which may run on another thread,
     * so the field is volatile. It holds the raw JSON string that was restored.
     */
    @Volatile
    var sessionStorageState: String? = null
    /**
     * findAll sets this and clearMatches resets it, so it tracks the query whose matches were last
     * requested.
     */
    var findQuery: String? = null
    /** The page's long-press handler, which the link menu's hit test (LinkHitTest) is given. */
    var hitTestHandler: HitTestHandler? = null
    /**
     * desktopMode flips on every toggleDesktopMode call. mobileUserAgent keeps the agent that was
     * in use before switching to desktop, so it can be put back.
     */
    var desktopMode = false
    var mobileUserAgent: String? = null

    val passwordBridge = PasswordBridge(passwordScripts)

    init {
        // The bridge calls fill with a chosen credential. fillCredentials answers only when that
        // credential's origin equals the origin the bridge currently holds.
        passwordBridge.fill = ::fillCredentials
    }

    /** Stan uśpionego tabu; po aktywacji jest ładowany i zerowany. */
    var savedState: SavedTabState? = source as? SavedTabState
    /**
     * Unlimited capacity means sending never suspends. The loop started in init runs the commands
     * one at a time, and each command first waits for the WebView.
     */
    val commands = Channel<TabCommand>(Channel.UNLIMITED)
    val pageEvents = MutableSharedFlow<Any>()
    val navigationEvents = MutableSharedFlow<Any>()
    /**
     * Created on first use, which happens either in configure or in the title and progress
     * collectors launched in init.
     */
    val chromeClient: BrowserChromeClient by lazy { BrowserChromeClient(this) }
    val decorator = WebViewDecorator(false)
    /**
     * Acquisition starts as soon as the controller is built. lease is stored before configure runs
     * on the view, and callers get the finished view through awaitWebView.
     */
    val webViewReady: Deferred<WebView> = scope.async {
        val acquired = webViewPool.acquire(viewId)
        lease = acquired
        acquired.get().also { configure(it) }
    }
    val loadSignal = CompletableDeferred<Unit>()
    /**
     * Property initialisers run in declaration order, so savedState must already be assigned here
     * for a restored tab to start with its saved URL and the RESTORED origin.
     */
    val urlFlow = MutableStateFlow(savedState?.url)
    val originFlow = MutableStateFlow(if (savedState != null) TabOrigin.RESTORED else TabOrigin.NEW)
    val titleFlow = MutableStateFlow("")
    /**
     * Progress starts at 100 and loading at IDLE, so a tab that has not loaded anything reads as
     * finished.
     */
    val progressFlow = MutableStateFlow(100)
    val loadingFlow = MutableStateFlow(LoadingState.IDLE)

    init {
        // A saved tab is not loaded here. activate loads its state when the tab is first shown.
        if (source !is SavedTabState) {
            load(source)
        }
        // These collectors only touch a view that already exists. configure reads the same
        // network, image and theme values when the view arrives, so changes made earlier still
        // apply.
        scope.launch { networkMonitor.isAvailable.collect { currentWebView()?.setNetworkAvailable(it) } }
        scope.launch {
            dataSaver.preferences.blockImages.collect {
                currentWebView()?.settings?.blockNetworkImage = shouldBlockImages()
            }
        }
        scope.launch {
            themeSettings.theme.collect { theme ->
                currentWebView()?.let { decorator.applyDarkMode(it, theme is DarkTheme || DarkModeOverride.isEnabled) }
            }
        }
        // The loop ends only when the channel closes or the scope is cancelled. Commands therefore
        // run in the order they were sent.
        scope.launch { for (command in commands) command.run(awaitWebView()) }
        scope.launch { webViewClient.urls.collect { urlFlow.value = it } }
        scope.launch { chromeClient.titles.collect { titleFlow.value = it } }
        scope.launch { chromeClient.progress.collect { progressFlow.value = it } }
        scope.launch { webViewClient.loadingStates.collect { loadingFlow.value = it } }
    }

    var pageInfo: PageInfo? = (source as? SavedTabState)?.pageInfo
    /**
     * The flow has no replay, so restoreState's first() reacts only to pages that finish after it
     * subscribes.
     */
    val pageFinished = MutableSharedFlow<String>()

    /**
     * Called once per acquired view from webViewReady. It wires the view to this tab's listener,
     * applies the per-view settings, and installs bridges and scripts before any page loads in it.
     */
    fun configure(view: WebView) {
        view.setWebViewClient(webViewClient)
        view.setWebChromeClient(chromeClient)
        // The fullscreen overlay's menu scripts this page's videos and hands their stream to the player.
        chromeClient.fullscreenHelper = AppBridge(view)
        chromeClient.customViewHandler = CustomViewHandler(
            view,
            { webViewHost.container },
            { shown: Boolean -> listener.onFullscreenChanged(shown) },
        )
        view.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener.onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        view.id = viewId
        val onFocusChange = View.OnFocusChangeListener { _, hasFocus -> listener.onFocusChanged(hasFocus) }
        val current = view.onFocusChangeListener
        // If configure runs again on a view that already carries a composite listener, the entry
        // under the same key is replaced rather than added twice. Any other existing listener
        // makes error throw IllegalStateException.
        val focusListener = if (current is CompositeFocusListener) {
            val listeners = LinkedHashMap(current.listeners)
            listeners["focus_change"] = onFocusChange
            CompositeFocusListener(listeners)
        } else {
            if (current != null) {
                error("WebView already has an onFocusChangeListener")
            }
            CompositeFocusListener(mapOf("focus_change" to onFocusChange))
        }
        view.onFocusChangeListener = focusListener
        val context = view.context
        // The fling detector and the toggle touch listener share one callback, so either gesture
        // toggles the toolbar.
        val flingDetector = FlingDetector(ViewConfiguration.get(context).scaledMaximumFlingVelocity)
        val toggleListener = ToggleTouchListener(context, GestureDetector(context, flingDetector))
        val onToggle = { listener.onToolbarToggle() }
        flingDetector.onFling = onToggle
        toggleListener.onToggle = onToggle
        ViewListeners.put(view, "toggle", toggleListener)
        ViewListeners.put(view, "focus", View.OnTouchListener { _, _ ->
            listener.onTouched()
            false
        })
        // Network state and image blocking are set here because the collectors in init skip views
        // that do not exist yet.
        view.setNetworkAvailable(networkMonitor.isAvailable.value)
        view.settings.blockNetworkImage = shouldBlockImages()
        view.settings.defaultTextEncodingName = webViewClient.adblockSettings.textEncoding
        view.settings.setSupportMultipleWindows(webViewClient.adblockSettings.multipleWindows)
        view.settings.javaScriptEnabled = webViewClient.adblockSettings.javascriptEnabled
        view.settings.textZoom = webViewClient.adblockSettings.textZoom
        val darkMode = themeSettings.theme.value is DarkTheme || DarkModeOverride.isEnabled
        // The host is cleared before dark mode is applied, so the decorator works on the view
        // alone.
        decorator.host = null
        decorator.applyDarkMode(view, darkMode)
        val client = webViewClient
        client.webView = view
        // This interface must be registered before the element-hiding script below runs, because
        // that script reads window.bbElementHiding at document start.
        view.addJavascriptInterface(
            WebFilterBridge(client.cosmeticFilters, client.cosmeticRules, client),
            "bbElementHiding",
        )
        // The script runs once per http(s) frame. It first hides the page's own selectors by
        // inserting display:none rules in chunks of 100. If a chunk's combined rule fails, the
        // selectors are retried one at a time. A MutationObserver then gathers new ids and classes
        // and asks the bridge for matching generic selectors.
        if (BrowserWebViewClient.documentStartScripts.value as Boolean) {
            WebViewCompat.addDocumentStartJavaScript(
                view,
                "/*\n * Hides ad elements with CSS. Runs at document start in every frame. The selectors come from\n * ElementHidingBridge: the page's specific selectors once, then the generic selectors for the\n * classes and ids that appear on the page.\n */\n(function () {\n    'use strict';\n\n    var bridge = window.bbElementHiding;\n    if (!bridge || window.bbElementHidingRan) {\n        return;\n    }\n    Object.defineProperty(window, 'bbElementHidingRan', { value: true });\n    if (location.protocol !== 'http:' && location.protocol !== 'https:') {\n        return;\n    }\n\n    var page;\n    try {\n        page = JSON.parse(bridge.page(location.href, window.top === window));\n    } catch (e) {\n        return;\n    }\n    if (!page) {\n        return;\n    }\n\n    var CHUNK_SIZE = 100;\n    var sheet = null;\n\n    function createSheet() {\n        try {\n            var constructed = new CSSStyleSheet();\n            document.adoptedStyleSheets = document.adoptedStyleSheets.concat([constructed]);\n            return constructed;\n        } catch (e) {\n            var parent = document.head || document.documentElement;\n            if (!parent) {\n                return null;\n            }\n            var style = document.createElement('style');\n            parent.appendChild(style);\n            return style.sheet;\n        }\n    }\n\n    function insertRule(selector) {\n        try {\n            sheet.insertRule(selector + '{display:none!important}', sheet.cssRules.length);\n            return true;\n        } catch (e) {\n            /* An invalid or unsupported selector. */\n            return false;\n        }\n    }\n\n    function hide(selectors) {\n        if (!selectors.length) {\n            return;\n        }\n        sheet = sheet || createSheet();\n        if (!sheet) {\n            return;\n        }\n        for (var i = 0; i < selectors.length; i += CHUNK_SIZE) {\n            var chunk = selectors.slice(i, i + CHUNK_SIZE);\n            /* One invalid selector invalidates the whole rule, so retry them one by one. */\n            if (!insertRule(chunk.join(','))) {\n                chunk.forEach(insertRule);\n            }\n        }\n    }\n\n    hide(page.selectors);\n    if (!page.generic) {\n        return;\n    }\n\n    var seen = Object.create(null);\n    var pending = [];\n\n    function add(key) {\n        if (!seen[key]) {\n            seen[key] = true;\n            pending.push(key);\n        }\n    }\n\n    function collect(element) {\n        if (typeof element.id === 'string' && element.id) {\n            add('#' + element.id);\n        }\n        var classList = element.classList;\n        if (classList) {\n            for (var i = 0; i < classList.length; i++) {\n                add('.' + classList[i]);\n            }\n        }\n    }\n\n    function scan(node) {\n        if (node.nodeType !== 1) {\n            return;\n        }\n        collect(node);\n        var elements = node.querySelectorAll('[id],[class]');\n        for (var i = 0; i < elements.length; i++) {\n            collect(elements[i]);\n        }\n    }\n\n    function flush() {\n        if (!pending.length) {\n            return;\n        }\n        var keys = pending;\n        pending = [];\n        try {\n            hide(JSON.parse(bridge.generic(location.href, JSON.stringify(keys))));\n        } catch (e) {\n            /* Ignore, the bridge is gone or the response is malformed. */\n        }\n    }\n\n    new MutationObserver(function (mutations) {\n        for (var i = 0; i < mutations.length; i++) {\n            var mutation = mutations[i];\n            if (mutation.type === 'attributes') {\n                collect(mutation.target);\n            } else {\n                for (var j = 0; j < mutation.addedNodes.length; j++) {\n                    scan(mutation.addedNodes[j]);\n                }\n            }\n        }\n        flush();\n    }).observe(document, {\n        childList: true,\n        subtree: true,\n        attributes: true,\n        attributeFilter: ['id', 'class']\n    });\n\n    if (document.documentElement) {\n        scan(document.documentElement);\n        flush();\n    }\n}());\n",
                setOf("*"),
            )
            // Scriptlets are added only when document-start scripts are enabled at all and the
            // adblock settings allow them.
            if (client.adblockSettings.scriptletsEnabled) {
                WebViewCompat.addDocumentStartJavaScript(view, client.scriptlets.script.value, setOf("*"))
            }
        }
        val passwords = passwordBridge
        // The password channel needs both features, because the injected script talks back through
        // the bbPasswords message listener. Without either feature, no password script is
        // installed.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER) &&
            WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)
        ) {
            WebViewCompat.addWebMessageListener(view, "bbPasswords", setOf("*")) { _, message, sourceOrigin, isMainFrame, replyProxy ->
                passwords.onMessage(message, sourceOrigin, isMainFrame, replyProxy)
            }
            WebViewCompat.addDocumentStartJavaScript(view, passwords.scripts.script.value, setOf("*"))
        }
        // Results of script requests come back asynchronously through deliverUserScriptResult. The
        // negated private flag is passed so the bridge knows whether the tab is private.
        val bridge = UserScriptsBridge(
            client.userScriptStorage,
            client.userScripts,
            client.userScriptRequests,
            client.scope,
            view.context.applicationContext,
            view.settings.userAgentString,
            !client.isPrivate,
            client.secret,
        ) { requestId, result -> deliverUserScriptResult(requestId, result) }
        client.userScriptsBridge = bridge
        view.addJavascriptInterface(bridge, "bbUserScripts")
        // Without document-start scripts the bridge stays registered, but no user scripts are
        // installed.
        if (!(BrowserWebViewClient.documentStartScripts.value as Boolean)) {
            return
        }
        client.userScripts.enabledScripts.value?.let { client.installUserScripts(view, it) }
        // This runs in the client's scope, not the controller's, so destroy's scope.cancel does
        // not stop it.
        client.scope.launch {
            client.userScripts.enabledScripts.collect { scripts ->
                if (scripts != null) client.installUserScripts(view, scripts)
            }
        }
    }

    /**
     * The unblock sticks for the life of this controller. shouldBlockImages returns false from
     * then on, even when the preference later changes.
     */
    fun unblockImages() {
        imagesUnblocked = true
        currentWebView()?.settings?.blockNetworkImage = false
    }

    suspend fun stopLoading() {
        awaitWebView().stopLoading()
    }

    /**
     * The first switch stores the current agent and applies a fixed desktop string. Switching back
     * restores the stored agent, or the provider's default if none was stored.
     */
    suspend fun toggleDesktopMode() {
        val settings = awaitWebView().settings
        if (!desktopMode) {
            mobileUserAgent = settings.userAgentString
            settings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36"
        } else {
            settings.userAgentString = mobileUserAgent ?: userAgentProvider.defaultUserAgent()
        }
        desktopMode = !desktopMode
    }

    /**
     * WebView must be used on the main thread, so both the wait and whatever the caller does next
     * with the returned view happen on the main dispatcher.
     */
    suspend fun awaitWebView(): WebView = withContext(dispatchers.main) { webViewReady.await() }

    fun currentWebView(): WebView? = lease?.get()

    suspend fun canGoBack(): Boolean = awaitWebView().canGoBack()

    suspend fun canGoForward(): Boolean = awaitWebView().canGoForward()

    suspend fun clearMatches() {
        awaitWebView().clearMatches()
        findQuery = null
    }

    /**
     * The activity tracker refresh is launched in the tracker's own scope, because this
     * controller's scope is cancelled two steps later. The lease returns to the pool only after
     * the view has been destroyed.
     */
    suspend fun destroy() {
        tabStorage.delete(viewId)
        val tracker = activityTracker
        tracker.scope.launch { tracker.refresh() }
        releaseWebView()
        scope.cancel()
        lease?.let { webViewPool.release(it) }
    }

    /**
     * Unlike most methods here, this does not wait for the view: before acquisition it returns
     * null at once. The result is the JSON-encoded string that WebView passes to the callback.
     */
    suspend fun evaluateJavascript(script: String): String? {
        val view = currentWebView() ?: return null
        return withContext(dispatchers.main) {
            suspendCancellableCoroutine { continuation ->
                view.evaluateJavascript(script) { continuation.resume(it) }
            }
        }
    }

    /**
     * A credential is sent only when the bridge's origin equals the credential's origin and a
     * reply proxy has been captured. Otherwise the call does nothing.
     */
    fun fillCredentials(credential: SavedCredential) {
        val passwords = passwordBridge
        if (passwords.origin == credential.origin) {
            val replyProxy = passwords.replyProxy ?: return
            val message = JSONObject()
                .put("username", credential.username)
                .put("password", credential.password)
                .toString()
            replyProxy.postMessage(message)
        }
    }

    suspend fun findAll(query: String) {
        awaitWebView().findAllAsync(query)
        findQuery = query
    }

    suspend fun findMediaSources() {
        // The script gathers the current or src URL of each video and audio element, plus the URLs
        // of their source children. It keeps only http(s) URLs, as [tagName, url] pairs. A null
        // result, when there is no view yet, ends the method.
        val result = evaluateJavascript(
            "\n(function () {\n    var found = [];\n    document.querySelectorAll('video, audio').forEach(function (element) {\n        var sources = [element.currentSrc || element.src];\n        element.querySelectorAll('source').forEach(function (source) { sources.push(source.src); });\n        sources.forEach(function (source) {\n            if (source && /^https?:/.test(source)) found.push([element.tagName, source]);\n        });\n    });\n    return JSON.stringify(found);\n})();\n",
        ) ?: return
        var entries: List<List<String>>? = null
        try {
            // evaluateJavascript zwraca wynik jako literał JSON, stąd podwójne dekodowanie.
            val json = Json.decodeFromString(String.serializer().nullable, result)
            if (json != null) {
                entries = Json.decodeFromString(ListSerializer(ListSerializer(String.serializer())), json)
            }
        } catch (e: IllegalArgumentException) {
            // Nieprawidłowy wynik skryptu jest pomijany.
        }
        // A result such as [["AUDIO", url]] produces media with the audio flag set. Pairs that
        // DetectedMedia.from rejects are skipped.
        for (entry in entries ?: emptyList()) {
            val tagName = entry[0]
            val url = entry[1]
            val media = DetectedMedia.from(url, tagName == "AUDIO")
            if (media != null) {
                webViewClient.onMediaFound(media)
            }
        }
    }

    /**
     * true searches forward and false searches backward, both from the current match of the last
     * findAll query.
     */
    suspend fun findNext() {
        awaitWebView().findNext(true)
    }

    suspend fun findPrevious() {
        awaitWebView().findNext(false)
    }

    /**
     * Marks the tab as high priority, resumes the view and loads a sleeping tab's saved state.
     * savedState is then cleared, so it is loaded only once. The view is attached to the host
     * container if it is not already there, and the long-press link menu is installed.
     */
    suspend fun activate() {
        priority = Priority.HIGH
        awaitWebView().resumeTimers()
        awaitWebView().settings.offscreenPreRaster = true
        awaitWebView().onResume()
        lease?.let { webViewPool.activate(it) }
        savedState?.let { load(it) }
        savedState = null
        val host = webViewHost
        val container = host.container
        val id = viewId
        host.show(container, id)
        // The !! throws if the host has no view registered under this id.
        val view = host.webViews[id]!!
        if (view.parent != container) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val menuDecorator = host.decorator
        // A fresh hit-test handler is built on every activation and stored in hitTestHandler,
        // replacing the previous one.
        val onLongPress = { host.onLongPress(id) }
        val handler = HitTestHandler(LinkContextMenu(view, menuDecorator, onLongPress))
        hitTestHandler = handler
        ViewListeners.put(
            view,
            "long_press",
            DetectorTouchListener(
                GestureDetector(
                    menuDecorator.host as Activity,
                    LongPressDetector(handler, view),
                ),
            ),
        )
    }

    /**
     * The view is torn down before its host entry is removed. When this tab had high priority, the
     * host is also told to show no view, so the destroyed view is not left on screen.
     */
    fun releaseWebView() {
        currentWebView()?.let { view ->
            view.stopLoading()
            view.onPause()
            view.clearHistory()
            view.removeAllViews()
            view.destroy()
        }
        val host = webViewHost
        if (priority == Priority.HIGH) {
            host.webViews.remove(viewId)
            // -1: żaden widok nie jest pokazywany.
            host.show(host.container, -1)
        } else {
            host.webViews.remove(viewId)
        }
    }

    /**
     * With blockImages true and no unblock, this returns true. After unblockImages it returns
     * false. With the preference off, it is always false.
     */
    fun shouldBlockImages(): Boolean = dataSaver.preferences.blockImages.value && !imagesUnblocked

    /**
     * Returns null when the loaded page has no certificate. Otherwise it pairs the issuer and
     * subject names and the validity dates with the client's current security level.
     */
    suspend fun certificateInfo(): CertificateInfo? {
        val certificate = awaitWebView().certificate ?: return null
        return CertificateInfo(
            certificate.issuedBy.cName,
            certificate.issuedTo.cName,
            certificate.issuedTo.oName,
            certificate.validNotBeforeDate,
            certificate.validNotAfterDate,
            webViewClient.securityLevel.value,
        )
    }

    fun currentUrl(): String? = urlFlow.value

    fun currentTitle(): String = titleFlow.value

    suspend fun goBack() {
        awaitWebView().goBack()
    }

    suspend fun goForward() {
        awaitWebView().goForward()
    }

    /**
     * resultMessage must carry a WebViewTransport in obj. The call waits for this tab's view, puts
     * it into the transport and sends the message back.
     */
    suspend fun attachNewWindow(resultMessage: Message) {
        val transport = resultMessage.obj as WebView.WebViewTransport
        transport.setWebView(awaitWebView())
        resultMessage.sendToTarget()
    }

    /**
     * Returns at once. The source applies itself to this controller later, in the tab's scope.
     */
    fun load(source: TabSource) {
        scope.launch { source.applyTo(this@WebViewController) }
    }

    /**
     * A null from rewriteUrl means the URL is used unchanged. The extra headers go out with every
     * load made here.
     */
    suspend fun loadUrl(url: String) {
        val view = awaitWebView()
        val rewritten = webViewClient.rewriteUrl(url)
        view.loadUrl(rewritten ?: url, extraHeaders)
    }

    suspend fun reload() {
        awaitWebView().reload()
    }

    /**
     * When the bundle carries stored session storage and document-start scripts are supported, a
     * one-time script is installed to refill sessionStorage for the saved origin. After that the
     * WebView's own state is restored.
     */
    suspend fun restoreState(state: Bundle) {
        val view = awaitWebView()
        val stored = state.getString("BB_SESSION_STORAGE")
        if (stored != null && WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            val restore: Pair<String, String>? = try {
                val json = JSONObject(stored)
                val origin = json.getString("o")
                val data = json.getJSONObject("d")
                // Przyjmowany jest wyłącznie goły origin http(s), bez ścieżki.
                if ((origin.startsWith("https://") || origin.startsWith("http://")) && origin.length > 8 &&
                    !origin.substringAfter("://").contains('/')
                ) {
                    // The data object is embedded as a JavaScript literal. The script fills
                    // storage only in the top frame, and only while sessionStorage is still empty.
                    val script = "(function(d) {\n  try {\n    var s = window.sessionStorage;\n    if (window.top !== window || s.length) return;\n    for (var k in d) if (Object.prototype.hasOwnProperty.call(d, k)) s.setItem(k, d[k]);\n  } catch (e) {}\n})(" +
                        data + ");"
                    origin to script
                } else {
                    null
                }
            } catch (e: JSONException) {
                null
            }
            if (restore != null) {
                val (origin, script) = restore
                // If the origin rule is refused, the plain WebView state is restored and nothing
                // else happens.
                val handler = try {
                    WebViewCompat.addDocumentStartJavaScript(view, script, setOf(origin))
                } catch (e: IllegalArgumentException) {
                    view.restoreState(state)
                    return
                }
                // Remembered so that saveState can fall back to this snapshot if a fresh read
                // times out.
                sessionStorageState = stored
                // The script is removed after the first finished page, so later navigations to
                // that origin do not refill storage.
                scope.launch {
                    pageFinished.first()
                    handler.remove()
                }
            }
        }
        view.restoreState(state)
    }

    /**
     * JsonPrimitive quotes and escapes both the callback name and the result. The call becomes
     * window["name"]("text", id), and it runs only if that function exists on the page.
     */
    fun deliverUserScriptResult(requestId: Int, result: String) {
        val view = currentWebView() ?: return
        val callback = JsonPrimitive(webViewClient.userScriptCallback)
        val payload = JsonPrimitive(result)
        view.evaluateJavascript("window[$callback] && window[$callback]($payload, $requestId);", null)
    }

    /**
     * A sleeping tab returns its stored bundle without touching the WebView. Otherwise the WebView
     * state is saved, along with a session-storage snapshot that is read within 1000 ms. If the
     * snapshot times out, the last restored JSON is used, and the key is left out when neither
     * exists.
     */
    suspend fun saveState(): Bundle {
        savedState?.let { return it.bundle }
        val state = Bundle(ClassLoader.getSystemClassLoader())
        awaitWebView().saveState(state)
        // Odczyt sessionStorage ma limit czasu; bez odpowiedzi zostaje ostatnio przywrócony stan.
        val sessionStorage = withTimeoutOrNull(1000L) { webViewClient.sessionStorageSnapshot() }
            ?: sessionStorageState
        if (sessionStorage != null) {
            state.putString("BB_SESSION_STORAGE", sessionStorage)
        }
        return state
    }
}
