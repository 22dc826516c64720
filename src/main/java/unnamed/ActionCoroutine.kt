/*
 * Bundles twenty unrelated suspend bodies into one SuspendLambda subclass, where the byte id picks
 * the body in invoke, create and invokeSuspend. A caller builds an instance through one of the
 * secondary constructors, which place its arguments in the four slots firstArg to fourthArg.
 * create copies those slots into a fresh instance bound to a completion, and invokeSuspend sends
 * that instance to the matching runCaseN method. Each runCaseN is a two-state machine: the resumed
 * flag tells whether the suspending call has already been made, and the mutable slots double as
 * storage for locals that must survive suspension. A body returns COROUTINE_SUSPENDED when its
 * callee suspends, and is entered again later with the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.content.FileProvider

import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import com.zenveria.app.vault.VaultActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend lambdas sharing one class; [id] selects which body runs.
 */
class ActionCoroutine private constructor(
    val id: Byte,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val fourthArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on first entry. Each body sets it to true just before its suspending call, so that a
     * later invokeSuspend takes the resume branch and reads the result instead of repeating setup.
     * Every instance built by create starts at false.
     */
    var resumed = false

    /**
     * Id 3 fixes the slot order as scope ref, params map, options, callback, which is the order
     * runCase3 casts them in.
     */
    constructor(
        service: CoroutineScopeRef,
        completion: Continuation<Any?>?,
        params: Map<*, *>,
        options: SyncOptions,
        callback: SyncCallback
    ) : this(3, service, params, options, callback, completion)

    /**
     * Id 14 fills only secondArg (the task) and fourthArg (the activity). firstArg and thirdArg
     * stay null until runCase14 writes the activity into them.
     */
    constructor(
        activity: RecoveryActivity,
        task: (Any?) -> Any?,
        completion: Continuation<Any?>?
    ) : this(14, null, task, null, activity, completion)

    /**
     * Fills only thirdArg and fourthArg. Ids built this way either never read firstArg and
     * secondArg before using them as save slots, or get firstArg from create's value.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        completion: Continuation<Any?>?,
        id: Byte
    ) : this(id, null, null, arg1, arg2, completion)

    /**
     * Shifts its three arguments into secondArg..fourthArg, which leaves firstArg free for the
     * receiver value that create assigns for ids 0, 6, 7, 9 and 10.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        completion: Continuation<Any?>?,
        id: Byte
    ) : this(id, null, arg1, arg2, arg3, completion)

    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        id: Byte
    ) : this(id, arg1, arg2, arg3, arg4, completion)

    /**
     * Two-argument function entry (receiver value, continuation). For most ids it builds a fresh
     * instance through create and runs its first step at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id.toInt()) {
            0 -> {
                (create(p1, p2 as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            // Builds the id-8 instance inline. As in create, the ChannelValue receiver is
            // unwrapped, and only its holder is stored in firstArg.
            8 -> {
                val coroutine = ActionCoroutine(thirdArg, fourthArg, p2 as Continuation<Any?>, 8)
                coroutine.firstArg = (p1 as ChannelValue).holder
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> return (create(p1, p2 as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Copies this instance's slots into a new instance bound to the given completion. The receiver
     * value lands in firstArg for ids 0, 5, 6, 7, 9, 10, 11 and 18, and as a ChannelValue holder
     * for id 8. All other ids ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val coroutine = when (id.toInt()) {
            // For id 0, the template's secondArg..fourthArg become the new instance's
            // secondArg..fourthArg through the three-argument constructor, and the receiver
            // becomes firstArg.
            0 -> ActionCoroutine(secondArg, thirdArg, fourthArg, continuation, 0).also { it.firstArg = value }
            1 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 1)
            2 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 2)
            3 -> ActionCoroutine(
                firstArg as CoroutineScopeRef,
                continuation,
                secondArg as Map<*, *>,
                thirdArg as SyncOptions,
                fourthArg as SyncCallback
            )
            // Ids 4 and 17 carry over only thirdArg and fourthArg. Their first two slots start
            // null and later hold the request or file and stream across suspension.
            4 -> ActionCoroutine(thirdArg, fourthArg, continuation, 4)
            5 -> ActionCoroutine(thirdArg, fourthArg, continuation, 5).also { it.firstArg = value }
            6 -> ActionCoroutine(secondArg, thirdArg, fourthArg, continuation, 6).also { it.firstArg = value }
            7 -> ActionCoroutine(secondArg, thirdArg, fourthArg, continuation, 7).also { it.firstArg = value }
            8 -> ActionCoroutine(thirdArg, fourthArg, continuation, 8).also {
                it.firstArg = (value as ChannelValue).holder
            }
            9 -> ActionCoroutine(secondArg, thirdArg, fourthArg, continuation, 9).also { it.firstArg = value }
            10 -> ActionCoroutine(secondArg, thirdArg, fourthArg, continuation, 10).also { it.firstArg = value }
            // Case 11 moved to ThumbnailLoadTask
            12 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 12)
            13 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 13)
            // Id 14 goes back through its dedicated constructor, which takes the activity from
            // fourthArg and the task from secondArg.
            14 -> ActionCoroutine(fourthArg as RecoveryActivity, secondArg as (Any?) -> Any?, continuation)
            15 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 15)
            16 -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 16)
            // Any id outside 0..18 falls to the next branch and is rebuilt as id 19.
            else -> ActionCoroutine(firstArg, secondArg, thirdArg, fourthArg, continuation, 19)
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Entry for both the first run and every resumption. result carries the value or exception of
     * the last suspending call, and each body calls getOrThrow so that a failure is rethrown
     * inside that body.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (id.toInt()) {
            0 -> runCase0(result)
            1 -> runCase1(result)
            2 -> runCase2(result)
            3 -> runCase3(result)
            4 -> runCase4(result)
            5 -> runCase5(result)
            6 -> runCase6(result)
            7 -> runCase7(result)
            8 -> runCase8(result)
            9 -> runCase9(result)
            10 -> runCase10(result)
            // Case 11 moved to ThumbnailLoadTask
            12 -> runCase12(result)
            // 13 and 14 moved to RecoveryCoroutines (RecoveryPasswordCheck, RecoveryTaskCoroutine)
            // 15 moved to TabListScroll
            16 -> runCase16(result)
            else -> runCase19(result)
        }
    }

    /**
     * Runs a ServiceRunnable built from the four slots inside coroutineScope, with this instance
     * as the continuation.
     */
    private fun runCase0(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val runnable = ServiceRunnable(
                firstArg as ServiceScope,
                secondArg as (Any?) -> Any?,
                thirdArg as BookmarkRepositoryHolder,
                fourthArg as BookmarkSource,
                null,
                0
            )
            resumed = true
            if (CoroutineScopes.coroutineScope(runnable, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        NothingReturn.fail()
        return null
    }

    /**
     * Animates the ValueHolder toward the target in firstArg using the TransitionSpec held in
     * thirdArg. It then passes the holder's current state value to the optional callback in
     * fourthArg.
     */
    private fun runCase1(result: Result<Any?>): Any? {
        val scope = secondArg as ValueHolder
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // Returns early when the target already equals the holder's target state. In that case
            // the callback is not invoked.
            if (firstArg == (scope.targetState as StateValue).value) return Unit
            val value = (thirdArg as MutableValueState).value as TransitionSpec
            resumed = true
            if (ValueHolder.animateTo(
                    secondArg as ValueHolder,
                    firstArg,
                    value,
                    null,
                    this,
                    12
                ) === COROUTINE_SUSPENDED
            ) return COROUTINE_SUSPENDED
        }
        // Reached both after an animation that finishes without suspending and on resume. The
        // callback is read from its state at this point, so the current one is used rather than
        // the one present when the animation began.
        val p = fourthArg as MutableValueState
        val value = p.value as ((Any?) -> Any?)?
        value?.invoke(scope.state.value)
        return Unit
    }

    /**
     * Converts the capture Rect into IntBounds and asks the ScrollCaptureSource for an image of
     * that area. The bounds it returns are converted back to an Android Rect and handed to the
     * Consumer in fourthArg.
     */
    private fun runCase2(result: Result<Any?>): Any? {
        val out: Any?
        if (resumed) {
            out = result.getOrThrow()
        } else {
            result.getOrThrow()
            val rect = thirdArg as Rect
            val bounds = IntBounds(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
            resumed = true
            // out is either the final IntBounds or the suspension marker. On resume the bounds
            // come from result instead.
            out = (firstArg as ScrollCaptureSource).requestImage(
                secondArg as ScrollCaptureSession,
                bounds,
                this
            )
            if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        (fourthArg as Consumer<Rect>).accept(RectConversions.toAndroidRect(out as IntBounds))
        return Unit
    }

    /**
     * Sends the request through the scope's service and returns whatever await returns, the
     * suspension marker included. On resume, the awaited value becomes this body's result
     * unchanged.
     */
    private fun runCase3(result: Result<Any?>): Any? {
        if (resumed) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        val pending = (firstArg as CoroutineScopeRef).service().request(
            secondArg as Map<*, *>,
            thirdArg as SyncOptions,
            fourthArg as SyncCallback
        )
        resumed = true
        return pending.await(this)
    }

    /**
     * Downloads a DownloadItem into a preview file and returns that File. The HTTP client comes
     * from a PendingResult that may suspend.
     */
    private fun runCase4(result: Result<Any?>): Any? {
        val bridge = thirdArg as AppBridge
        val item = fourthArg as DownloadItem
        val file: File
        val request: HttpRequest

        if (resumed) {
            file = secondArg as File
            request = firstArg as HttpRequest
        } else {
            result.getOrThrow()
            val url = item.url
            // guessFileName derives the name from the URL, the Content-Disposition header and the
            // MIME type. The preview file is created under that name.
            val fileName = URLUtil.guessFileName(url, item.contentDisposition, item.mimeType)
            val builder = RequestBuilder(21)
            builder.url(url)
            // The item's user agent and the WebView cookie for the URL are copied onto the
            // request, so the fetch carries the same identity and session as the page. Either
            // header is skipped when its value is null.
            item.userAgent?.let { builder.header("User-Agent", it) }
            CookieManager.getInstance().getCookie(url)?.let { builder.header("Cookie", it) }
            request = HttpRequest(builder)
            file = CloseUtils.previewFile(bridge.application as Application, fileName)
        }

        try {
            val out: Any?
            if (resumed) {
                out = result.getOrThrow()
            } else {
                val client = bridge.clientProvider as PendingResult
                // Local variables do not survive suspension, so request and file are parked in the
                // first two slots. The resume branch above reads them back from there.
                firstArg = request
                secondArg = file
                resumed = true
                out = client.await(this)
                if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            (out as HttpEngine).newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                response.body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buf = ByteArray(65536)
                        // Counts bytes written so far. The check runs before each write, so the
                        // chunk that crosses the cap is never written to the file.
                        var total = 0L
                        while (true) {
                            // read returns -1 at end of stream, which ends the copy loop.
                            val read = input.read(buf)
                            if (read < 0) break
                            total += read
                            // Previews are capped at 100 MiB.
                            if (total > 104857600L)
                                throw IOException("Too large to preview")
                            output.write(buf, 0, read)
                        }
                    }
                }
            }
            return file
        } catch (e: Exception) {
            // On any failure, including a non-2xx status, the size cap or cancellation, the
            // partial preview file is deleted.
            file.delete()
            // IOException and CancellationException pass through unchanged. Anything else is
            // wrapped in IOException, so callers only ever see I/O failure or cancellation.
            throw if (e is IOException || e is CancellationException) e else IOException(e)
        }
    }

    /**
     * Drag event loop. ref.element holds the current event, each Holder event is passed to the
     * callback, and the loop pulls the next Token from the session's event channel. It ends when a
     * DragStopped or DragCancelled event arrives.
     */
    private fun runCase5(result: Result<Any?>): Any? {
        val ref = thirdArg as Ref.ObjectRef<Any?>
        val callback: (Any?) -> Any?
        if (resumed) {
            val target = secondArg as Ref.ObjectRef<Any?>
            callback = firstArg as (Any?) -> Any?
            target.element = result.getOrThrow() as Token?
        } else {
            result.getOrThrow()
            callback = firstArg as (Any?) -> Any?
        }

        while (true) {
            val event = ref.element

            if (event is DragStopped || event is DragCancelled) {
                break
            }
            val delta = event as? Holder
            if (delta != null) callback(delta)

            val events = (fourthArg as Session).events
            var next: Token? = null
            if (events != null) {
                // The callback and the ref are saved in slots before receive suspends, because the
                // resume branch restores them from there.
                firstArg = callback
                secondArg = ref
                resumed = true
                val received = events.receive(this)
                if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                next = received as Token?
            }
            ref.element = next
        }
        return Unit
    }

    /**
     * Wraps requester, node and axis in a JobListener and invokes the ActionCoroutine in secondArg
     * with it as receiver. That lambda's create-and-run path then uses this instance as its
     * completion.
     */
    private fun runCase6(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val requester = firstArg as Requester
            val next = secondArg as ActionCoroutine
            val node = thirdArg as Rotation
            val axis = fourthArg as DragAxis
            val listener = JobListener(requester, node, axis, 18)
            resumed = true
            if (next.invoke(listener, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Passes the drag-stop velocity to the node's onDragStopped handler. The value sent is one
     * component, taken on the drag axis, of the velocity after scaling.
     */
    private fun runCase7(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = firstArg as CoroutineScope
            val node = secondArg as Rotation
            val onStopped = node.onDragStopped
            val velocity = (thirdArg as DragStopped).velocity
            // The factor is -1 when reverseDirection is set and 1 otherwise, so reversed nodes
            // report the opposite sign.
            val scaled = VelocityMath.scale(if (node.reverseDirection) -1.0f else 1.0f, velocity)

            val axis = fourthArg as DragAxis
            // A Vertical axis takes the y component, and any other axis takes the x component.
            val amount = if (axis == DragAxis.Vertical) VelocityMath.y(scaled) else VelocityMath.x(scaled)

            resumed = true
            if (onStopped.invoke(scope, amount, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Handles one channel result held in firstArg. A value that is not a SuspendedFlag is recorded
     * in ref as the latest value. A flagged value either rethrows a closed-channel cause, or emits
     * the last recorded value and then marks ref DONE.
     */
    private fun runCase8(result: Result<Any?>): Any? {
        val value = firstArg
        val ref: Ref.ObjectRef<Any?>

        if (resumed) {
            ref = secondArg as Ref.ObjectRef<Any?>
            result.getOrThrow()
        } else {
            result.getOrThrow()
            ref = thirdArg as Ref.ObjectRef<Any?>

            val failed = value is SuspendedFlag
            if (!failed) {
                ref.element = value
            }

            val collector = fourthArg as Processor
            if (!failed) {
                // Ordinary values only update ref and return, with no emission.
                return Unit
            }

            val cause = (value as? ClosedResult)?.cause
            if (cause != null) throw cause

            val last = ref.element
            if (last != null) {
                // CoroutineTokens.NULL in ref stands for a real null value and is emitted as null.
                // A plain null element means nothing was recorded, so nothing is emitted.
                val emitted = if (last === CoroutineTokens.NULL) null else last
                firstArg = null
                secondArg = ref
                resumed = true
                if (collector.emit(emitted, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }

        // Reached after the final emission, whether or not it suspended, and also when no value
        // was recorded.
        ref.element = CoroutineTokens.DONE
        return Unit
    }

    /**
     * Acts on the shared buffer according to the Mutation ordinal. Ordinal 0 collects the source
     * into the buffer, which may suspend. Ordinal 1 does nothing. Ordinal 2 emits fourthArg, or
     * resets the replay cache when fourthArg is NO_VALUE.
     */
    private fun runCase9(result: Result<Any?>): Any? {
        val buffer = thirdArg as SharedBuffer
        if (resumed) {
            result.getOrThrow()
            return Unit
        }

        result.getOrThrow()
        when ((firstArg as Mutation).ordinal) {
            0 -> {
                val source = secondArg as Source
                firstArg = null
                resumed = true

                if (source.collect(buffer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                if (fourthArg === CloseUtils.NO_VALUE) buffer.resetReplayCache() else buffer.tryEmit(fourthArg)
                return Unit
            }
            else -> {
                MissingBranch.fail()
                return null
            }
        }
    }

    /**
     * Starts one async child in scope per item, each running an ActionDispatchLambda over that
     * item and the map. It then awaits them all and returns their results in item order.
     */
    private fun runCase10(result: Result<Any?>): Any? {
        val scope = firstArg as CoroutineScope

        if (resumed) {
            return result.getOrThrow()
        }

        result.getOrThrow()
        val items = secondArg as List<*>
        val map = fourthArg as Map<*, *>
        // The initial capacity is the item count, or 10 when sizeOrDefault cannot obtain a size.
        val list = ArrayList<Any?>(CollectionUtil.sizeOrDefault(items, 10))

        for (item in items) {
            list.add(CoroutineBuilders.async(scope, null, ActionDispatchLambda(thirdArg, item, map, null, 3), 3))
        }

        // firstArg is cleared before suspension so this instance no longer holds the scope while
        // awaiting.
        firstArg = null
        resumed = true

        val out = AwaitUtil.awaitAll(list, this)

        if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return out
    }

    // Case 11 moved to ThumbnailLoadTask

    /**
     * Extracts the audio of the source into the file given in fourthArg and returns the Boolean
     * reported through the SuspendSignal.
     */
    private fun runCase12(result: Result<Any?>): Any? {
        val out: Any?

        if (resumed) {
            out = result.getOrThrow()
        } else {
            result.getOrThrow()
            val context = firstArg as Context
            val uri = secondArg as Uri?
            val name = thirdArg as String?
            val file = fourthArg as File

            resumed = true

            // The signal wraps the intercepted continuation. Listeners and error paths complete
            // the body by resuming the signal rather than by returning.
            val signal = SuspendSignal(1, ContinuationUtil.intercepted(this))
            signal.initCancellability()

            val input = AudioInput(context)
            val mimeType = MimeTypeUtil.normalize("audio/mp4a-latm")
            // The output MIME type must be an audio type. checkArgument throws otherwise, with the
            // type substituted into the message.
            Checks.checkArgument(MimeTypeUtil.isAudio(mimeType), "Not an audio MIME type: %s", mimeType)
            input.audioMimeType = mimeType

            // The FinishListener resumes the signal when the transformer reports an outcome.
            val listener = FinishListener(signal, 1)
            input.listeners.add(listener)

            val transformer = input.build()
            // If this coroutine is cancelled, the Cancel handler receives the transformer.
            signal.invokeOnCancellation(Cancel(transformer, 4))

            val clipping = ClippingBuilder()

            val drm = DrmBuilder()
            val subtitles = Collections.EMPTY_LIST
            val emptyItems = ImmutableItems.EMPTY
            val live = LiveBuilder()
            val requestInfo = RequestInfo.EMPTY

            // An HLS MIME type is set only when isHls matches the uri or name. Otherwise the type
            // is left null.
            val hlsType = if (StreamTypes.isHls(uri, name)) "application/x-mpegURL" else null

            // A DRM license URI requires a DRM scheme. With the default DrmBuilder, both are
            // checked here before use.
            Checks.checkState(drm.licenseUri == null || drm.scheme != null)
            val source: PlaybackSource? =
                if (uri != null) {
                    PlaybackSource(
                        uri,
                        hlsType,
                        if (drm.scheme != null) DrmSettings(drm) else null,
                        null,
                        subtitles,
                        null,
                        emptyItems,
                        -9223372036854775807L,
                    )
                } else {
                    // Without a uri, the media entry has no playback source.
                    null
                }

            val media = MediaEntry("", ClippingSettings(clipping), source, LiveSettings(live), MediaInfo.EMPTY, requestInfo)

            try {
                val edit = EditBuilder(media)
                // Video is removed from the edit, so only the audio track is written to file.path.
                edit.removeVideo = true

                transformer.start(EditedItem(edit), file.path)
            } catch (e: IllegalArgumentException) {
                // A start failure resumes the signal with false immediately. The caller gets false
                // instead of an exception.
                signal.resumeWith(java.lang.Boolean.FALSE)
            } catch (e: IllegalStateException) {
                signal.resumeWith(java.lang.Boolean.FALSE)
            }

            // getResult returns the value when the signal was already resumed, as happens after a
            // start failure, and returns the suspension marker otherwise.
            out = signal.getResult()
            if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return out
    }

    // Cases 13 and 14 (runCase13, runCase14) moved to RecoveryCoroutines.kt (RecoveryPasswordCheck, RecoveryTaskCoroutine).

    // Case 15 (runCase15) moved to TabListScroll.

    /**
     * Builds the step, dispatcher and pointer-event pieces for the tab and runs them together in
     * one ServiceRunnable inside coroutineScope.
     */
    private fun runCase16(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()

            val tab = firstArg as TabState
            val scrollState = tab.scrollState
            val loader = secondArg as TabLoader
            val events = thirdArg as TabEvents
            val sink = fourthArg as Sink

            val callback = TabStateCallback(tab, 11)

            resumed = true

            val step = TabLoadStep(scrollState, loader, null)
            val dispatcher = TaskDispatcher2(sink, loader, callback, 13)
            val pointer = PointerEvents(events)

            val out = CoroutineScopes.coroutineScope(ServiceRunnable(events, step, dispatcher, pointer, null), this)
            if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // Case 17 (opening a vault file in a viewer) moved to VaultOpenTask.kt.
    // Case 18 (the vault grid's thumbnail load) moved to ThumbnailLoader (VaultScreenParts.kt).

    /**
     * Runs the request's step inside the request's own context. The observer is removed from
     * settings on every exit path: normal return, failure, and completion after resumption.
     */
    private fun runCase19(result: Result<Any?>): Any? {
        val observer = fourthArg as SettingsObserver
        val settings = thirdArg as Settings
        val request = secondArg as Request

        if (resumed) {
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                settings.observers().remove(observer)
                throw e
            }
            settings.observers().remove(observer)
            return Unit
        }

        result.getOrThrow()
        val progress = (firstArg as Ref.ObjectRef<*>).element as ProgressState?
        if (progress != null) progress.handle = CoroutineScopes.handleOf(request.scope)

        try {
            resumed = true

            val step = RequestStep(request, null)
            // The job comes from this coroutine's own context and is passed into the
            // ServiceRunnable.
            val job = ContextUtils.jobOf(context)

            val out = CoroutineBuilders.withContext(request.context, ServiceRunnable(request, step, job, null, 6), this)
            if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } catch (e: Throwable) {
            settings.observers().remove(observer)
            throw e
        }

        settings.observers().remove(observer)
        return Unit
    }

    companion object {
        /**
         * Cached suspension marker. Bodies compare callee results against it by identity.
         */
        @JvmStatic
        private val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
