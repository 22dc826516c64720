/*
 * Collects suspend helpers that let coroutine code drive browser and UI objects. Some switch to
 * another context with withContext and store the result, some send into channels or collect flows,
 * and two suspend on a WebView callback through suspendCancellableCoroutine. The class has no
 * fields, so the helpers share no state; only awaitPendingTasks reads the global PendingTasks
 * list. Every helper must be called from a coroutine, and the ones that send may suspend until the
 * receiving side accepts the value.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import com.zenveria.app.ThemableActivity
import com.zenveria.app.global.R
import com.zenveria.app.userscript.manager.UserScriptsActivity
import com.zenveria.app.vault.VaultActivity

import java.io.File
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class BrowserCoroutine {

    /** Scroll by the request's delta, inverted when the request is reversed. */
    suspend fun ScrollableNode.scrollFor(request: ScrollRequest) {
        // Only the sign passed to scaleOffset changes: a reversed request gets -1.0 and any other
        // request gets 1.0.
        val direction = if (request.reversed) -1.0f else 1.0f
        scrollLogic.scrollBy(scaleOffset(direction, request.delta), false)
    }

    /**
     * Load the allow list into memory
     */
    private suspend fun AllowListStore.loadAllowList() {
        // The query runs on the database's context, and only each result's value is kept. The
        // HashSet drops duplicate values and replaces the previous entries as a whole.
        this.entries =
            withContext(database.context, AllowListQuery(database, null, 0)).map { it.value }.toHashSet()
    }

    suspend fun PageEvents.publish(event: PageEvent) {
        events.send(event)
    }

    /** Marks the controller as active while the action runs with user input priority. */
    suspend fun GestureController.runUserGesture(action: GestureAction) {
        (active as StateHolder).value = true
        // The finally block clears the flag even when the action throws or the coroutine is
        // cancelled, so active never stays true after the action ends.
        try {
            runScoped(PriorityBlock(InputPriority.UserInput, mutex, action, state, null))
        } finally {
            (active as StateHolder).value = false
        }
    }

    /** Dismiss the notice once its duration, adjusted for accessibility, has passed. */
    suspend fun NoticeData?.dismissAfterTimeout(accessibility: AccessibilityHelper?) {
        if (this == null) return
        val visuals = this.visuals
        val hasAction = visuals.actionLabel != null
        // The first two duration kinds get fixed limits in milliseconds. The third kind is
        // unlimited, so it ends only through cancellation.
        val duration = when (visuals.duration.ordinal) {
            0 -> 4000L
            1 -> 10000L
            2 -> Long.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
        var timeout = Long.MAX_VALUE
        if (accessibility != null) {
            val manager = accessibility.manager
            // Long.MAX_VALUE is above Int.MAX_VALUE, so an unlimited notice skips the
            // accessibility adjustment and keeps its unlimited timeout.
            if (duration < Int.MAX_VALUE) {
                // Icons and text, plus controls when the notice has an action
                val contentFlags = if (hasAction) 7 else 3
                // From API 29 the recommended value replaces the default. For example, 4000
                // becomes whatever the helper returns, and a return of Int.MAX_VALUE leaves the
                // timeout at Long.MAX_VALUE.
                if (Build.VERSION.SDK_INT >= 29) {
                    val recommended = recommendedTimeoutMillis(manager, duration.toInt(), contentFlags)
                    if (recommended != Int.MAX_VALUE) {
                        timeout = recommended.toLong()
                    }
                } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                    timeout = duration
                }
            } else {
                timeout = duration
            }
        } else {
            timeout = duration
        }
        // With a timeout of Long.MAX_VALUE this delay lasts until the coroutine is cancelled.
        delay(timeout)
        val continuation = this.continuation
        // The check skips the resume when the continuation has already finished, since a second
        // resume would throw.
        if (continuation.isActive) {
            continuation.resume(NoticeResult.Dismissed)
        }
    }

    suspend fun ValueFlow.forwardTo(target: CollectTarget) {
        collect(ForwardingCollector(target, 1))
    }

    /** Await every pending task in turn. */
    suspend fun awaitPendingTasks() {
        for (task in PendingTasks.all) {
            try {
                task.await()
            } catch (e: Throwable) {
                // ensureActive rethrows if the caller itself was cancelled, so only failures of
                // individual tasks are swallowed.
                currentCoroutineContext().ensureActive()
                // a failing task does not stop the remaining ones
            }
        }
    }

    suspend fun AnimationHolder.settle(spec: MotionSpec) {
        (animatable as AnimatedValue).animateTo(0.0f, spec)
    }

    suspend fun ListModel.reloadItems() {
        // The cast throws ClassCastException when source is not a ListSource. Otherwise the query
        // runs on that source's context and its result replaces items.
        val source = source as ListSource
        items = withContext(source.context, ListQuery(source, null, 2))
    }

    suspend fun ListModel.submitQuery(text: CharSequence) {
        (queries as EventChannel).send(text)
    }

    suspend fun TabHandler.handleTab(tab: GeckoWebViewProvider) {
        handle(tab)
    }

    suspend fun GeckoWebViewProvider.openUrl(url: String) {
        // controller() is called on every use. The request goes into its openRequests channel,
        // which may suspend this call.
        controller().openRequests.send(OpenRequest(url))
    }

    suspend fun TabExecutor.runFor(tab: GeckoWebViewProvider) {
        run(TabTask(tab, null, 6))
    }

    companion object {
        /**
         * Save the page as a web archive into [file].
         */
        private suspend fun WebView.saveWebArchive(file: File): String? {
            // The callback resumes with the saved path, or with null when saving fails. Cancelling
            // does not stop the save, and a resume that arrives after cancellation is ignored.
            return suspendCancellableCoroutine { cont ->
                saveWebArchive(file.path, false) {
                    cont.resume(it)
                }
            }
        }

        /** Evaluate a JavaScript snippet and return its result. */
        private suspend fun WebView.evaluateJs(js: String): String? {
            // The callback receives the script's result as a JSON-encoded string, for example
            // "\"abc\"" for a string value.
            return suspendCancellableCoroutine { cont ->
                evaluateJavascript(js) { cont.resume(it) }
            }
        }

    }

    /**
     * Always passes NORMAL priority and false, and returns whatever load returns.
     */
    suspend fun ResourceLoader.loadNormal(request: LoadRequest) =
        load(request, LoadPriority.NORMAL, false)

    /**
     * The Nothing return type means this call can only end by throwing, for example on
     * cancellation.
     */
    suspend fun TextInputNode.runTextInput(session: InputSessionScope): Nothing {
        startInputSession(
            session,
            textState,
            layoutState,
            keyboardOptions.toImeOptions(singleLine),
            this::onImeActionPerformed,
            TextInputCallback(this, 12),
            contentConfig,
            currentLocalValue(this, InputLocals.viewConfig) as ViewConfig,
            TextInputAction(this, 7),
        )
    }

    suspend fun ObservingNode.observeChanges(scope: CoroutineScope) {
        // collect keeps suspending until the flow completes or the calling coroutine is cancelled.
        snapshotChanges(SnapshotReader(this, 25)).collect(NodeCollector(this, scope, 18))
    }

    suspend fun ValueSink.emitValue(value: Any?) {
        emit(value)
    }

    suspend fun PendingTask.deliverTo(target: ResultTarget) {
        // The awaited value must be a TaskResult, or the cast throws before applyResult runs.
        applyResult(await() as TaskResult, target)
    }

    // showUserScriptsInstalled moved to UserScriptsJobs.kt

    // openVault and moveVaultFile (cases 28 and 29) moved to BrowserCoroutineTasks.kt

}
