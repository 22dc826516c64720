/*
 * Bundles many small coroutine bodies into one callable object: invoke picks a private method by
 * lambdaId, and that method casts data1 and data2 to the types it expects and runs. The bodies are
 * independent and share only the two captured values and the receiver passed to invoke, which some
 * bodies use as a CoroutineScope or a FlowCollector. Most bodies return Unit or a fetched result,
 * while the collecting, blinking and looping ones suspend until cancelled or until their source
 * ends. A captured value of the wrong type fails its cast when the chosen body reaches it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameMillis
import androidx.media3.ui.PlayerView

import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import com.zenveria.app.media.player.PlayerActivity
import com.zenveria.app.vault.VaultActivity
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.OkHttpClient
import okhttp3.Request

// Several suspend lambdas share this class; lambdaId selects the body that runs. Body 23 (the
// workspace editor's network check) is moved to SpaceNetworkCheck.kt.
class MultiStepSuspendLambda(private val lambdaId: Byte, private val data1: Any?, private val data2: Any?) : suspend (Any?) -> Any? {

    /**
     * Leaves data1 null, so it fits bodies that read only data2, or that read data1 as a nullable
     * type such as the Job in blinkCursor.
     */
    constructor(data2: Any?, lambdaId: Byte) : this(lambdaId, null, data2)

    override suspend fun invoke(receiver: Any?): Any? {
        // Ids without a branch, such as 12 or 22, reach the else branch and have their receiver
        // cast to a FlowCollector.
        return when (lambdaId.toInt()) {
            0 -> flingByVelocity()
            1 -> collectEventsAfterFrame()
            2 -> collectSinkAfterFrame()
            // 3 (importBookmarks) moved to BookmarkImportTask.kt.
            4 -> finishDeferredTask()
            5 -> hideAfterSignal()
            6 -> startMediaDownload()
            7 -> blinkCursor()
            8 -> handleUpdate()
            9 -> movePanel()
            10 -> bindPreferences()
            11 -> runIndicatorLoop(receiver as CoroutineScope)
            13 -> downloadThroughProxy()
            14 -> consumeBatch()
            15 -> fetchSubscription()
            16 -> finishPageLoad()
            17 -> submitQuery()
            18 -> applyWebViewSettings()
            19 -> updateUrl()
            20 -> releaseSessions()
            21 -> runVaultSequence()
            // Body 22 (initVault) moved to VaultRecoverySetUp.kt.
            else -> emitWorkspaceState(receiver as FlowCollector<Any?>)
        }
    }

    private suspend fun flingByVelocity(): Any? {
        val node = data1 as ScrollNode
        val velocity = (data2 as PackedVelocity).packedValue
        val directed: Long
        // The factor is -1 for a reversed node and 1 otherwise, and the axis is chosen only after
        // that, so the sign flip reaches the fling amount.
        if (node.isReversed()) {
            directed = VelocityMath.scale(-1.0f, velocity)
        } else {
            directed = VelocityMath.scale(1.0f, velocity)
        }
        val amount = if (node.orientation == ScrollOrientation.Vertical) VelocityMath.y(directed) else VelocityMath.x(directed)
        node.fling(amount)
        return Unit
    }

    private suspend fun collectEventsAfterFrame(): Any? {
        // Waiting for the next frame means collection starts only after that frame.
        withFrameMillis { }
        // A null event source ends the body with Unit. Otherwise collecting a SharedFlow never
        // completes normally, so this body runs until it is cancelled.
        val events = (data1 as EventSource).events() ?: return Unit
        (events as SharedFlow<Any?>).collect(EventCollector(data2 as EventTarget, 0))
    }

    private suspend fun collectSinkAfterFrame(): Any? {
        withFrameMillis { }
        val events = data1 as SharedFlow<Any?>
        events.collect(EventCollector(data2 as EventSink, 1))
    }

    // importBookmarks (body 3) moved to BookmarkImportTask.kt.

    private suspend fun finishDeferredTask(): Any? {
        // The task is awaited only after the 500 ms delay, and SyncEvent is sent only if await
        // returns without throwing.
        delay(500.milliseconds)
        (data1 as DeferredTask).await()
        (data2 as MediaDownloadViewModel).onEvent(SyncEvent)
        return Unit
    }

    private suspend fun hideAfterSignal(): Any? {
        // On a 4000 ms timeout this returns null and carries on, so the flag is cleared either
        // way: 400 ms after the signal, or about 4.4 s after the start at most.
        withTimeoutOrNull(4000L, SignalAwaitLambda(data2 as CompletionSignal, null, 9))
        delay(400L)
        (data1 as MutableState<Boolean>).value = false
        return Unit
    }

    private suspend fun startMediaDownload(): Any? {
        val viewModel = data1 as MediaDownloadViewModel
        val url = data2 as String
        // A restricted URL only produces a message and nothing is downloaded.
        if (viewModel.isRestricted(url, null)) {
            viewModel.showMessage(viewModel.strings.getString(R.string.media_download_restricted), null)
        } else {
            // Strip the query before checking for an HLS playlist.
            val path = url.substringBefore('?').lowercase(Locale.ROOT)
            // For example, a URL ending in "/a.M3U8?x=1" reduces to a path ending in ".m3u8" and
            // goes to downloadStream. Any other URL is queued as a plain download.
            if (path.endsWith(".m3u8")) {
                viewModel.downloadStream(url, null)
            } else {
                viewModel.downloadQueue.enqueue(DownloadRequest(url, null, null, null, 0L))
                viewModel.showMessage(viewModel.strings.getString(R.string.download_pending), null)
            }
        }
        return Unit
    }

    private suspend fun blinkCursor(): Any? {
        val cursor = data2 as CursorBlinkState
        val alpha = cursor.alpha
        (data1 as Job?)?.cancelAndJoin()
        try {
            alpha.setFloat(1.0f)
            // With blinking off, alpha stays at 1 until cancellation.
            if (!cursor.blinkEnabled) {
                awaitCancellation()
            }
            // Gives a one-second cycle of 500 ms visible and 500 ms hidden. The method never
            // returns normally.
            while (true) {
                delay(500L)
                alpha.setFloat(0.0f)
                delay(500L)
                alpha.setFloat(1.0f)
            }
        } finally {
            // Whatever way the coroutine ends, the cursor is left hidden at alpha 0.
            alpha.setFloat(0.0f)
        }
    }

    private suspend fun handleUpdate(): Any? {
        val update = data2 as UpdateMessage
        val store = data1 as PersistentStore
        val state = store.inMemoryCache.currentState()
        // Only a state that already holds data goes straight to the locked update.
        if (state is DataState) {
            return store.coordinator().lock(UpdateLambda(store, update.callerContext, update.transform, null))
        }
        // A read error or an uninitialized state falls through to the read retry below. A final
        // state rethrows its stored exception, and an invalid state throws.
        if (state !is ReadErrorState && state !is UninitializedState) {
            if (state is FinalState) {
                throw state.finalException
            }
            if (state is InvalidState) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            throw NoWhenBranchMatchedException()
        }
        // The read is retried only when the current state is the same object recorded in the
        // update. Otherwise the current read exception is thrown.
        if (state !== update.lastState) {
            throw (state as ReadErrorState).readException
        }
        store.readAndInitOrPropagateFailure()
        return store.coordinator().lock(UpdateLambda(store, update.callerContext, update.transform, null))
    }

    private suspend fun movePanel(): Any? {
        val target = data2 as PanelValue
        val panel = data1 as PanelState
        // Nothing happens when the panel is already at the target or already heading there, so a
        // running animation is not restarted.
        if ((panel.anchoredState.currentValueState as MutableState<*>).value != target
                && (panel.anchoredState.targetValueState as State<*>).value != target) {
            // Only Open animates with the panel's spec. Any other target calls close().
            if (target == PanelValue.Open) {
                panel.animateTo(PanelValue.Open, panel.animationSpec)
            } else {
                panel.close()
            }
        }
        return Unit
    }

    private suspend fun bindPreferences(): Any? {
        val binding = data2 as PreferenceBinding
        val source = binding.source.store.changes()
        val overrides = binding.overrides.flow()
        // Combines store changes with the mapped, adapted overrides through the pairing lambda,
        // then passes the result through FlowOperators.deduplicate.
        val merged = FlowOperators.deduplicate(CombinedFlow(source, AdaptedFlow(MappedFlow(overrides, 3), 2), PairTransformLambda(3, null, 2)))
        // Suspends for as long as the merged flow keeps emitting.
        FlowTerminals.collectWith(merged, CollectLambda(binding, null, 7))
        return Unit
    }

    private suspend fun runIndicatorLoop(scope: CoroutineScope): Any? {
        val animator = data2 as IndicatorAnimator
        try {
            // Activity is checked once per event, and receive suspends until the next event
            // arrives.
            while (scope.isActive) {
                val event = animator.eventChannel.receive() as IndicatorEvent
                // Both pixel values are recomputed from density for every event.
                val offset = (animator.density as PixelDensity).dpToPx(6.0f)
                val inset = (animator.density as PixelDensity).dpToPx(1.0f)
                animator.animate(animator.target as AnimationTarget, event, offset, inset)
            }
        } finally {
            // pendingEvent is cleared on every exit, including cancellation and a failed receive.
            animator.pendingEvent = null
        }
        return Unit
    }

    private suspend fun downloadThroughProxy(): Any? {
        val request = data1 as DownloadRequest
        val downloader = data2 as ProxiedFileDownloader
        val strings = downloader.strings
        val logger = downloader.logger
        val uri = Uri.parse(request.url)
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        // A URI with no scheme gives a null scheme, which fails both comparisons and is rejected.
        if (scheme != "http" && scheme != "https") {
            logger.warn("ProxiedFileDownloader", "Unsupported download scheme: " + scheme)
            return Unit
        }
        downloader.showStatus(strings.getString(R.string.download_proxied_started))
        var file: File? = null
        // Only IOException and IllegalArgumentException are caught here. Any other exception
        // propagates without a final status.
        try {
            file = downloader.download(request) as File?
        } catch (e: IOException) {
            logger.error("ProxiedFileDownloader", "Proxied download failed", e)
        } catch (e: IllegalArgumentException) {
            logger.error("ProxiedFileDownloader", "Invalid download URL", e)
        }
        // The failure message covers both a caught exception and a download that returned null.
        if (file == null) {
            downloader.showStatus(strings.getString(R.string.download_proxied_failed))
        } else {
            downloader.showStatus(strings.getFormattedString(R.string.download_proxied_finished, file.name))
        }
        return Unit
    }

    private suspend fun consumeBatch(): Any? {
        val consumer = data2 as BatchConsumer
        val remaining = (consumer.remaining as CounterHolder).count as AtomicInteger
        // The counter must be positive on entry, or check throws IllegalStateException.
        check(remaining.get() > 0)
        while (true) {
            (consumer.scope as CoroutineScope).ensureActive()
            val handler = consumer.handler as suspend (Any?) -> Any?
            val item = (consumer.channel as ReceiveChannel<Any?>).receive()
            handler(item)
            // With a count of 2, the body handles two items and returns once the counter reaches
            // 0.
            if (remaining.decrementAndGet() == 0) {
                return Unit
            }
        }
    }

    private suspend fun fetchSubscription(): Any? {
        val subscription = data2 as Subscription
        val updater = data1 as SubscriptionUpdater
        val logger = updater.logger
        // While connected, the subscription is fetched without the proxy.
        val bypassProxy = updater.proxyController.state.value is ConnectedState
        val provider = updater.clientProvider
        val client: OkHttpClient
        // newBuilder keeps the provider client's other settings and changes only the proxy.
        if (!bypassProxy) {
            client = provider.get() as OkHttpClient
        } else {
            client = (provider.get() as OkHttpClient).newBuilder().proxy(Proxy.NO_PROXY).build()
        }
        val request: Request
        // A malformed subscription URL makes the builder throw, and that is reported as a null
        // result.
        try {
            request = Request.Builder().url(subscription.url).header("User-Agent", "v2rayN/7.0").build()
        } catch (e: IllegalArgumentException) {
            return null
        }
        try {
            // use closes the response on every path, including the early returns.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    logger.warn("SubscriptionUpdater", "Subscription returned " + response.code)
                    return null
                }
                val configs = updater.parser.parse(response.body.string(), subscription.id).configs
                // An empty parse result becomes null, so callers see null both for a failure and
                // for a subscription with no configs.
                return if (configs.isEmpty()) null else configs
            }
        } catch (e: IOException) {
            // Only IOException is caught. Other exceptions from execute or parse propagate.
            logger.error("SubscriptionUpdater", "Unable to fetch subscription", e)
            return null
        }
    }

    private suspend fun finishPageLoad(): Any? {
        val session = data1 as WebSession
        // Waits first for a state matching the first predicate, then for one matching the second,
        // in that order.
        session.loadState.first(StatePredicate(2, null, 1))
        session.loadState.first(StatePredicate(2, null, 2))
        // pendingResult is cleared before the result lambda runs on the main dispatcher.
        session.pendingResult = null
        withContext(session.dispatchers.main, ResultLambda(data2 as PageResult, null, 1))
        return Unit
    }

    private suspend fun submitQuery(): Any? {
        val controller = data1 as UrlInputController
        // The query is emitted before submit is called.
        controller.queryFlow.emit(data2 as String)
        controller.submit(null)
        return Unit
    }

    private suspend fun applyWebViewSettings(): Any? {
        val tab = data1 as TabViewModel
        val settings = tab.settings.settingsFlow() as StateFlow<Any?>
        // Collecting a StateFlow never completes, so settings are reapplied to the WebView on each
        // new value until cancellation.
        settings.collect(WebViewSettingsCollector(tab, data2 as WebView, 17))
    }

    private suspend fun updateUrl(): Any? {
        val url = data2 as String
        val tab = data1 as TabViewModel
        // Both events are emitted on every call, even when the URL has not changed.
        tab.navigationEvents.emit(Unit)
        tab.urlFlow.emit(url)
        if (tab.lastUrl != url) {
            tab.lastUrl = null
            // Any URL that URLUtil does not report as https, including plain http, is marked
            // insecure.
            val security: ConnectionSecurity = if (URLUtil.isHttpsUrl(url)) SecureConnection else InsecureConnection
            tab.securityState.emit(security)
        }
        return Unit
    }

    private suspend fun releaseSessions(): Any? {
        val pool = data2 as SessionPool
        (pool.readySignal as CompletableSignal).await()
        for (session in pool.sessions as List<WebSession>) {
            session.release()
        }
        // The same empty list is stored in the field and emitted to the flow, so the two stay
        // consistent.
        val empty = emptyList<WebSession>()
        pool.sessions = empty
        (pool.sessionsFlow as MutableStateFlow<Any?>).emit(empty)
        return Unit
    }

    private suspend fun runVaultSequence(): Any? {
        (data1 as Job).join()
        (data2 as PendingOperation).execute()
        // execute runs once join returns, which also happens when the job was cancelled rather
        // than completed.
        return Unit
    }

    // initVault moved to VaultRecoverySetUp.kt.

    private suspend fun emitWorkspaceState(collector: FlowCollector<Any?>): Any? {
        val model = data2 as WorkspaceListModel
        // Loading is started before combining, and emitAll then suspends while the combined flow
        // keeps emitting.
        model.repository.loadWorkspaces()
        collector.emitAll(combine(model.selectionFlow, model.repository.workspacesFlow, StateCombineLambda(model, null, 2)))
        return Unit
    }
}
