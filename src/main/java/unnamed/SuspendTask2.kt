/*
 * Runs one of many coroutine jobs chosen by dispatchId, casting the single receiver to the type
 * that job needs. The first constructor always selects the dispose job, and the second takes the
 * id from the caller. Jobs include copying cookies into the WebView cookie store, cutting selected
 * text to the clipboard, collecting flows, resolving files and releasing a shared resource after a
 * delay. Any id without its own branch runs the release job.
 */
package unnamed

import android.content.res.Configuration
import android.webkit.CookieManager
import com.zenveria.app.ThemableActivity
import com.zenveria.app.global.R
import com.zenveria.app.offline.OfflinePagesActivity
import com.zenveria.app.space.SpacesActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SuspendTask2 : suspend CoroutineScope.() -> Any? {
    /**
     * Only read by the id 24 branch, and the second constructor always sets it false.
     */
    private val invoked: Boolean
    private val receiver: Any?
    private val dispatchId: Byte

    /**
     * dispatchId is fixed at 24 here, so invoke calls dispose on the receiver only when invoked is
     * true.
     */
    constructor(invoked: Boolean, receiver: Disposable, create: Continuation<Any?>?) {
        this.invoked = invoked
        this.receiver = receiver
        dispatchId = 24
    }

    /**
     * Ids with no branch, such as 1, 4, 9, 23 or any negative byte, fall to the else branch, which
     * needs a SharedResource receiver.
     */
    constructor(receiver: Any?, create: Continuation<Any?>?, dispatchId: Byte) {
        this.dispatchId = dispatchId
        this.receiver = receiver
        invoked = false
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch casts receiver to its own type, so a receiver that does not match the id
        // throws ClassCastException.
        return when (dispatchId) {
            24.toByte() -> {
                if (invoked) {
                    (receiver as Disposable).dispose()
                }
                Unit
            }
            0.toByte() -> coroutineScope(ScopeBlock((receiver as ArchiveTask).source, null, 15))
            // Case 1 moved to OfflinePagesReloadTask.
            2.toByte() -> {
                (receiver as PageLoader).load()
                Unit
            }
            3.toByte() -> (receiver as Refresher).observe()
            5.toByte() -> {
                supervisorScope(ExportBlock(receiver as BookmarkExporter, null, 11))
                Unit
            }
            6.toByte() -> {
                (receiver as Throttle).acquire()
                Unit
            }
            7.toByte() -> {
                val retryCounter = receiver as RetryCounter
                // Waits one second, then removes at most one retry per call, and does nothing once
                // remaining reaches zero. For example, 3 becomes 2.
                if (retryCounter.remaining > 0) {
                    delay(1000L)
                    retryCounter.remaining = retryCounter.remaining - 1
                }
                Unit
            }
            8.toByte() -> {
                val manager = CookieManager.getInstance()
                for (cookie in (receiver as CookieStore).cookies) {
                    val protocol = if (cookie.secure) "https://" else "http://"
                    val url = protocol + cookie.domain.trimStart('.') + cookie.path
                    val entry = StringBuilder()
                    entry.append((cookie.name)).append('=').append(cookie.value)
                        .append("; Domain=").append(cookie.domain)
                        .append("; Path=").append(cookie.path)
                    // expiresAt is compared with seconds since the epoch, and zero or less adds no
                    // Max-Age, so the cookie stays a session cookie. Expiry 1000 seconds away
                    // gives Max-Age=1000, and a past expiry is clamped to 0.
                    if (cookie.expiresAt > 0L) {
                        entry.append("; Max-Age=").append(
                            (cookie.expiresAt - System.currentTimeMillis() / 1000L).coerceAtLeast(0L))
                    }
                    if (cookie.secure) {
                        entry.append("; Secure")
                    }
                    if (cookie.httpOnly) {
                        entry.append("; HttpOnly")
                    }
                    manager.setCookie(url, entry.toString())
                }
                // flush runs synchronously and the continuation resumes at once, so this step only
                // adds a cancellation point after every cookie is set.
                suspendCancellableCoroutine<Unit> { continuation ->
                    manager.flush()
                    continuation.resume(Unit)
                }
                Unit
            }
            10.toByte() -> (receiver as Updater).check()
            11.toByte() -> {
                val controller = (receiver as Browser).delegate as ContentController
                // The block runs in the controller's own coroutine context, not the caller's.
                withContext(controller.coroutines.context, ContextBlock(controller, null, 1))
                Unit
            }
            12.toByte() -> {
                val loader = receiver as Loader
                val counter = IntHolder()
                // The counter starts at 1 and is shared with LoaderBlock. collectLatest cancels
                // the running LoaderCollector when a new value arrives.
                counter.value = 1
                FlowBuilders.create(LoaderBlock(loader, counter, 4))
                    .collectLatest(LoaderCollector(loader, null))
                Unit
            }
            13.toByte() -> {
                coroutineScope(CacheBlock(receiver as Cache, null, 15))
                Unit
            }
            14.toByte() -> {
                // Both packed halves are NaN: an unspecified position
                (receiver as WebViewHost).positionAnimation.snapTo(PackedPoint(9205357640488583168L))
                Unit
            }
            15.toByte() -> {
                val provider = receiver as DurationProvider
                var selectedText: StyledText? = null
                // Cuts only a non-empty selection in an editable field that is not a password
                // field. For example, "abcdef" with selection 2..4 becomes "abef" with the cursor
                // at 2, and "cd" goes to the clipboard. min handles a reversed selection.
                if (!TextRanges.isCollapsed(provider.fieldValue().selection) && provider.isEditable()
                    && provider.transformation !is PasswordTransformation) {
                    selectedText = TextValues.selectedText(provider.fieldValue())
                    val before = TextValues.textBeforeSelection(
                        provider.fieldValue(), provider.fieldValue().content.text.length)
                    val after = TextValues.textAfterSelection(
                        provider.fieldValue(), provider.fieldValue().content.text.length)
                    val builder = StyledTextBuilder(before)
                    builder.append(after)
                    val newText = builder.build()
                    val cursor = TextRanges.min(provider.fieldValue().selection)
                    val newValue = DurationProvider.createValue(newText, Ranges.of(cursor, cursor))
                    provider.onValueChange.onChange(newValue)
                    provider.setHandleState(HandleState.None)
                    provider.state.changed = true
                }
                // Set only when the text was changed, so the clipboard is never written without a
                // cut.
                if (selectedText != null) {
                    provider.clipboard?.setClip(ClipEntries.from(selectedText))
                }
                Unit
            }
            16.toByte() -> {
                val navigator = receiver as Navigator
                val holder = ValueHolder()
                navigator.store.updates.collect(FlowObserver(holder, navigator, 11))
            }
            17.toByte() -> {
                val activity = receiver as ThemableActivity
                // Night mode is read once and captured, so the collector keeps that value for the
                // whole collection.
                val isNightMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                val themeFlow = FlowAdapter(activity.themePreference(), 3)
                val colorFlow = FlowAdapter(activity.colorPreference(), 3)
                // collectLatest cancels the running ThemeCollector whenever either preference
                // emits again.
                CombinedFlow(themeFlow, colorFlow, CombineBlock(3, null, 5))
                    .collectLatest(ThemeCollector(activity, isNightMode, null))
                Unit
            }
            18.toByte() -> {
                // mkdirs also creates missing parents, and the file is returned whatever mkdirs
                // reports.
                val file = (receiver as StorageHolder).directory.resolveFile()
                file.mkdirs()
                file
            }
            19.toByte() -> (receiver as FileStore).resolveFile()
            20.toByte() -> {
                val counter = IntHolder()
                val host = receiver as TabHost
                host.store.updates.collect(FlowObserver(counter, host, 19))
            }
            21.toByte() -> {
                (receiver as Poller).poll()
                Unit
            }
            22.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val items = receiver as List<ListItem>
                val values = items.map { Wrappers.wrap(it.content()) }
                BatchRunner.execute(ItemBatch(ArrayList(values), false, BatchOptions.defaults()))
            }
            // Case 23 moved to UserScriptsUpdateTask (UserScriptsJobs.kt)
            else -> {
                // The release check happens one second after the call, so a reference taken within
                // that second keeps the resource open.
                delay(1000L)
                val resource = receiver as SharedResource
                synchronized(resource.lock) {
                    // Already closed or still referenced means nothing to release. Setting closed
                    // makes later calls return here.
                    if (resource.closed || resource.refCount != 0) {
                        return Unit
                    }
                    resource.pending = null
                    resource.closed = true
                }
                (resource.listener as ReleaseListener).onReleased()
                Unit
            }
        }
    }
}
