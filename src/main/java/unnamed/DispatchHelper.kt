/*
 * A tagged, multi-purpose holder: the `type` byte says which role an instance plays, and four
 * untyped slots hold that role's collaborators. Each constructor sets the tag and fills the slots,
 * and each method casts the slots to the types its role needs. A method therefore works only on an
 * instance built by the matching constructor; on any other instance its casts fail at runtime.
 * Roles include an emoji glyph index, socket stream pairs, an HTTP-style call dispatcher with
 * ready and running queues, a fragment store, a list snap helper, a media-session connection
 * callback and several small preference or loader builders.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Typeface
import android.media.AudioTrack
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.media3.session.legacy.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenveria.app.BrowserApp
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DispatchHelper : ValueProvider<Any?>, SocketStreams, ResultCallback<Any?> {

    /**
     * Role tag set by every constructor. `get()` and `toString()` read it; all other methods rely
     * on the caller having built the instance with the right constructor.
     */
    @JvmField
    var type: Byte = 0

    /**
     * Role-dependent slot. Examples: the ready-call deque for tag 16, the active-fragment map for
     * tag 18, the scroll listener for tag 28, the event processor for tag 26.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-dependent slot. Examples: the running async-call deque for tag 16, the saved-state map
     * for tag 18, the cached vertical axis helper for the snap role, the enum class for tag 17.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Role-dependent slot. Examples: the lazily created executor for tag 16, the added-fragment
     * list for tag 18, the attached view for the snap role, the socket for tag 13.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-dependent slot. Examples: the running sync-call deque for tag 16, the cached horizontal
     * axis helper for the snap role, the stored preference for tag 17, the session stub for tag
     * 22.
     */
    @JvmField
    var quaternary: Any? = null

    // type 24
    constructor(typeface: Typeface, metadata: EmojiMetadataTable) {
        // Builds a glyph lookup from table-style metadata. Field 6 holds an offset relative to its
        // own position, and the int at the target is the vector length, so `glyphCount` is that
        // length, or 0 when the field is absent. `secondary` gets two chars per glyph so that any
        // code point fits. `tertiary` becomes the root trie node into which every glyph is
        // inserted.
        type = 24
        quaternary = typeface
        primary = metadata
        tertiary = EmojiTrieNode(1024)
        val listOffset = metadata.fieldOffset(6)
        val glyphCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadata.position
            val vectorStart = (metadata.buffer as ByteBuffer).getInt(position) + position
            glyphCount = (metadata.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            glyphCount = 0
        }
        secondary = CharArray(glyphCount * 2)
        val listOffset2 = metadata.fieldOffset(6)
        val count: Int
        if (listOffset2 != 0) {
            val position = listOffset2 + metadata.position
            val vectorStart = (metadata.buffer as ByteBuffer).getInt(position) + position
            count = (metadata.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Character.toChars writes one char for a BMP id and two for a supplementary one. Glyph 3
        // therefore writes at indexes 6 and 7, or only at 6, leaving 7 as zero.
        for (index in 0 until count) {
            val glyph = EmojiGlyph(this, index)
            val idEntry = glyph.metadataEntry()
            val idOffset = idEntry.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (idEntry.buffer as ByteBuffer).getInt(idOffset + idEntry.position) else 0,
                secondary as CharArray,
                index * 2
            )
            val lengthEntry = glyph.metadataEntry()
            val codepointsOffset = lengthEntry.fieldOffset(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val position = codepointsOffset + lengthEntry.position
                val vectorStart = (lengthEntry.buffer as ByteBuffer).getInt(position) + position
                codepointCount = (lengthEntry.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // A glyph with no code points cannot be placed in the trie, so it fails here instead
            // of being inserted with range 0..-1.
            Validation.require("invalid metadata codepoint length", codepointCount > 0)
            val root = tertiary as EmojiTrieNode
            val insertEntry = glyph.metadataEntry()
            val insertOffset = insertEntry.fieldOffset(16)
            val insertLength: Int
            if (insertOffset != 0) {
                val position = insertOffset + insertEntry.position
                val vectorStart = (insertEntry.buffer as ByteBuffer).getInt(position) + position
                insertLength = (insertEntry.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                insertLength = 0
            }
            // Inserts the glyph along its code points from index 0 to the last one, using the same
            // field-16 vector length that was just validated.
            root.insert(glyph, 0, insertLength - 1)
        }
    }

    // Type 9, the cast media proxy, moved to MediaProxyServer.

    // Type 19, the settings' general section, moved to GeneralSettingsSection.

    // type 13
    @Throws(IOException::class)
    constructor(socket: Socket) {
        // Socket role. `source()` and `sink()` hand back the two stream wrappers built over this
        // holder, and `toString()` delegates to the socket.
        type = 13
        primary = socket
        secondary = AtomicInteger()
        tertiary = SocketStreamSource(this)
        quaternary = SocketStreamSink(this)
    }

    // type 0
    constructor(reader: DataReader) {
        type = 0
        type = 0
        // Reader role. It starts with the shared empty byte array and a 32-entry int array.
        primary = reader
        secondary = EMPTY_BYTES
        tertiary = IntArray(32)
    }

    // type 6
    constructor(module: AppModule, firstFlag: ValueBox, secondFlag: ValueBox, thirdFlag: ValueBox, strategy: Strategy) {
        // Strategy role. `get()` returns the fallback strategy when any of the three flags is true
        // and otherwise the strategy's own value. `module` is not stored.
        type = 6
        primary = firstFlag
        secondary = secondFlag
        tertiary = thirdFlag
        quaternary = strategy
    }

    // type 17
    constructor(store: PreferenceStore, key: PreferenceKey, defaultValue: Enum<*>, enumClass: Class<*>) {
        type = 17
        // Enum preference role. The enum is persisted as the int from its `getValue()`, with the
        // default's int as the stored default. `read`, `write` and `observe` translate between the
        // enum and that int.
        primary = store
        secondary = defaultValue
        tertiary = enumClass
        quaternary = StoredPreference(store, key, (defaultValue as ValuedEnum).getValue(), 2.toByte())
    }

    // type 26
    constructor(parent: DispatcherParent) {
        // Event dispatcher role. The processor keeps the handler order, `tertiary` holds the
        // registered handlers and `quaternary` the registered inputs, so each can be added only
        // once.
        type = 26
        primary = parent
        secondary = EventProcessor()
        LinkedHashSet<Any?>()
        tertiary = LinkedHashSet<Any?>()
        quaternary = LinkedHashSet<Any?>()
    }

    // type 8
    constructor(
        startupAction: StartupAction,
        configResolver: RemoteConfigResolver,
        updateTypeSource: UpdateTypeSource,
        configKeyLookup: ConfigKeyLookup
    ) {
        type = 8
        primary = startupAction
        secondary = configResolver
        tertiary = updateTypeSource
        quaternary = configKeyLookup
    }

    /**
     * Generic constructor used by roles that set all four slots directly with an explicit tag.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Byte) {
        type = tag
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    constructor(context: Context?, tag: Byte) {
        type = tag
        // Tag 20 requires a context and prepares `buildLoader()`, leaving `tertiary` null so that
        // default components are used. Any other tag accepts a null context, stores loader
        // defaults, and sets a no-context fallback only when context is null.
        when (tag.toInt()) {
            20 -> {
                primary = context!!.applicationContext
                secondary = RequestDefaults.DEFAULT
                tertiary = null
                quaternary = ExtraValuesBuilder()
            }
            else -> {
                primary = context?.applicationContext
                tertiary = LoaderDefaults.DEFAULT
                if (context == null) {
                    quaternary = FallbackDefaults.NO_CONTEXT
                }
            }
        }
    }

    // type 29
    constructor(installManager: InstallManager, installListener: InstallListener, installRequest: InstallRequest) {
        // Install role. It holds the manager, the listener and the request; `quaternary` is left
        // null.
        type = 29
        primary = installManager
        secondary = installListener
        tertiary = installRequest
    }

    // type 7
    constructor(startNavigator: StartNavigator, permissionNavigator: PermissionNavigator, delayService: DelayService) {
        type = 7
        // The flow built here wraps a coroutine block bound to this holder (tag 17), with an empty
        // coroutine context, capacity argument -2 and suspend-on-overflow.
        primary = startNavigator
        secondary = permissionNavigator
        tertiary = delayService
        val block = CoroutineBlock(this, null, 17.toByte())
        val overflow = OverflowStrategy.SUSPEND
        val context = EmptyContext.INSTANCE
        quaternary = BufferedChannelFlow(block, context, -2, overflow)
    }

    // type 21
    constructor(service: MediaBrowserServiceCompat) {
        // Browser service role. `onCreate()` later builds the platform bridge into `secondary`,
        // and `currentBrowserInfo()` reads from the service held here.
        type = 21
        quaternary = service
        primary = ArrayList<Any?>()
    }

    // type 1
    constructor(timelineSource: TimelineSource) {
        // Period-state builder role. The timeline starts empty, so `build()` skips its period
        // check until `tertiary` is replaced.
        type = 1
        primary = timelineSource
        secondary = null
        tertiary = MediaTimeline.EMPTY
        quaternary = null
    }

    // type 25
    constructor(entry: MediaItemEntry?, firstSource: PlaylistSource, loadPolicy: LoadPolicy, secondSource: PlaylistSource) {
        type = 25
        // A null entry yields the shared empty list instead of a one-item list.
        val items: ImmutableItemList = if (entry != null) {
            ImmutableItemList.singletonOf(entry)
        } else {
            MediaItemEntry.EMPTY_LIST
        }
        primary = items
        secondary = firstSource
        tertiary = loadPolicy
        quaternary = secondSource
    }

    // type 12
    constructor(repository: DataRepository, pending: List<*>) {
        // Lazy initialization role. `ensureInitialized()` uses the lock and the completion signal
        // so that `populate()` runs once. The pending list is copied, so later changes to the
        // caller's list do not affect the import.
        type = 12
        quaternary = repository
        primary = LockFactory.newLock()
        secondary = CompletionSignal()
        tertiary = CollectionHelpers.toList(pending)
    }

    // type 22
    constructor(stub: SessionStub, controller: ControllerDetails, session: SessionImpl, caller: RemoteController) {
        // Connection callback role for `onSuccess` and `onFailure`. The stub, controller, session
        // and calling controller are all needed to register or reject the connection.
        type = 22
        quaternary = stub
        primary = controller
        secondary = session
        tertiary = caller
    }

    // type 14
    constructor(work: PendingWork, executor: Executor, callback: WorkCallback, queue: WorkQueue, context: WorkContext) {
        // Work dispatch role for `dispatch()`. `context` is not stored.
        type = 14
        quaternary = work
        primary = executor
        secondary = callback
        tertiary = queue
    }

    // type 2
    constructor(audioTrack: AudioTrack, callback: RoutingCallback) {
        // The routing listener is registered on a handler created here and kept in `quaternary`,
        // so the same listener object stays reachable for this audio track.
        type = 2
        primary = audioTrack
        secondary = callback
        val handler: Handler = HandlerUtil.create(null)
        tertiary = handler
        val routingChangedListener = RoutingListener(this)
        quaternary = routingChangedListener
        audioTrack.addOnRoutingChangedListener(routingChangedListener, handler)
    }

    // type 10
    constructor(component: AppComponent, navigator: AppNavigator, forceDark: Boolean?, activity: Activity) {
        // Builds five action factories from the same six providers, differing only in their tag
        // bytes. It combines them with the settings and extra providers into one composite and
        // stores the `Singletons.cached` wrapper.
        type = 10
        tertiary = component
        primary = forceDark
        secondary = activity
        val firstAction = component.firstActionProvider
        val secondAction = component.secondActionProvider
        val sharedAction = component.sharedActionProvider
        val fixedAction = component.fixedActionProvider
        val thirdAction = component.thirdActionProvider
        val fourthAction = component.fourthActionProvider
        val rem3 = ActionFactory(firstAction, secondAction, sharedAction, fixedAction, thirdAction, fourthAction, 3.toByte())
        val rem2 = ActionFactory(firstAction, secondAction, sharedAction, fixedAction, thirdAction, fourthAction, 2.toByte())
        val rem0 = ActionFactory(firstAction, secondAction, sharedAction, fixedAction, thirdAction, fourthAction, 0.toByte())
        val rem6 = ActionFactory(firstAction, secondAction, sharedAction, fixedAction, thirdAction, fourthAction, 6.toByte())
        val rem5 = ActionFactory(firstAction, secondAction, sharedAction, fixedAction, thirdAction, fourthAction, 5.toByte())
        val settings = component.settingsProvider
        val extra = component.extraProvider
        quaternary = Singletons.cached(CompositeFactory(settings, rem3, rem2, rem0, rem6, rem5, extra, 7.toByte()))
    }

    constructor(tag: Byte) {
        type = tag
        // Tag 15 is the dependency-graph role used by `visit`. Tag 16 is the call dispatcher
        // (ready, running async, running sync). Tag 18 is the fragment store (added list, active
        // map, saved-state map). Tag 23 collects metadata entries for `addMetadata`. Tag 28 is the
        // snap helper with its scroll listener.
        when (tag.toInt()) {
            15 -> {
                primary = InstancePool(10)
                secondary = EdgeMap(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
            16 -> {
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
                quaternary = ArrayDeque<Any?>()
            }
            18 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            }
            23 -> {
                primary = OrientationEntry(0)
                tertiary = HashSet<Any?>()
                // Seconds between 1904-01-01 and 1970-01-01
                val seconds = System.currentTimeMillis() / 1000L + 2082844800L
                quaternary = TimestampEntry(seconds, seconds)
            }
            27 -> tertiary = DeferredInit(this, 21.toByte())
            28 -> secondary = SnapScrollListener(this)
            else -> {}
        }
    }

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        /**
         * Moves ready calls into the running set while capacity allows, then starts them
         * (or fails them if the executor has been shut down).
         */
        @JvmStatic
        fun promoteAndExecute(
            dispatcher: DispatchHelper,
            enqueued: QueuedCall?,
            finished: ActiveCall?,
            finishedAsync: QueuedCall?,
            mask: Int,
        ) {
            // Each mask bit discards one argument: bit 1 the enqueued call, bit 2 the finished
            // sync call, bit 4 the finished async call. Mask 3 therefore keeps only
            // `finishedAsync`.
            val enqueuedCall = if ((mask and 1) != 0) null else enqueued
            val finishedCall = if ((mask and 2) != 0) null else finished
            val finishedAsyncCall = if ((mask and 4) != 0) null else finishedAsync
            // The shutdown state is read once before locking, so the whole batch is treated either
            // as runnable or as rejected.
            val shutdown = dispatcher.executorService().isShutdown
            val batch = synchronized(dispatcher) {
                // Removing a finished call also frees its running slot; a call that was not
                // running is a state error.
                if (finishedCall != null && !(dispatcher.quaternary as ArrayDeque<Any?>).remove(finishedCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
                if (finishedAsyncCall != null) {
                    // Lowers the shared per-host count before the call leaves the running deque,
                    // so a waiting call to the same host can be promoted in the loop below.
                    finishedAsyncCall.callsPerHost.decrementAndGet()
                    if (!(dispatcher.tertiary as ArrayDeque<Any?>).remove(finishedAsyncCall)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }
                if (enqueuedCall != null) {
                    (dispatcher.secondary as ArrayDeque<Any?>).add(enqueuedCall)
                    // Share the per-host counter with an existing call to the same host.
                    val existing = dispatcher.findExistingCallWithHost(enqueuedCall.call.originalRequest.url.host)
                    // All calls to a host share one counter. If three running calls to a host hold
                    // a count of 3, a new call adopts that counter and is promoted when the count
                    // is below 5.
                    if (existing != null) {
                        enqueuedCall.callsPerHost = existing.callsPerHost
                    }
                }
                if ((finishedCall != null || finishedAsyncCall != null) &&
                    (shutdown || (dispatcher.tertiary as ArrayDeque<Any?>).isEmpty())
                ) {
                    (dispatcher.quaternary as ArrayDeque<Any?>).isEmpty()
                }
                // Promotion walks the ready deque in order. It stops once 64 calls are running and
                // skips, but keeps queued, any call whose host already has 5. A skipped call does
                // not block later calls to other hosts.
                if (!shutdown) {
                    val runnable = ArrayList<Any?>()
                    val iterator = (dispatcher.secondary as ArrayDeque<Any?>).iterator()
                    while (iterator.hasNext()) {
                        val call = iterator.next() as QueuedCall
                        if ((dispatcher.tertiary as ArrayDeque<Any?>).size >= 64) {
                            break
                        }
                        if (call.callsPerHost.get() < 5) {
                            iterator.remove()
                            call.callsPerHost.incrementAndGet()
                            runnable.add(call)
                            (dispatcher.tertiary as ArrayDeque<Any?>).add(call)
                        }
                    }
                    CallList(runnable)
                } else {
                    // After shutdown nothing can run, so the whole ready deque is drained into the
                    // batch to be failed below.
                    val ready = CollectionHelpers.toList(dispatcher.secondary as ArrayDeque<Any?>)
                    (dispatcher.secondary as ArrayDeque<Any?>).clear()
                    CallList(ready)
                }
            }
            // Executing and failing happen outside the lock, so callbacks and `execute` can
            // re-enter the dispatcher without deadlocking.
            val size = batch.items.size
            for (index in 0 until size) {
                val call = batch.items[index] as QueuedCall
                if (shutdown) {
                    val e = InterruptedIOException("executor rejected")
                    e.initCause(null)
                    call.call.noMoreExchanges(e)
                    call.callback.onFailure(e)
                } else {
                    val executor = dispatcher.executorService()
                    val activeCall = call.call
                    var success = false
                    try {
                        executor.execute(call)
                        success = true
                    } catch (e: RejectedExecutionException) {
                        val ioException = InterruptedIOException("executor rejected")
                        ioException.initCause(e)
                        call.call.noMoreExchanges(ioException)
                        call.callback.onFailure(ioException)
                    } finally {
                        if (!success) {
                            // Any call that did not reach the executor is released as a finished
                            // async call. That decrements its host count, removes it from the
                            // running deque and promotes other ready calls.
                            promoteAndExecute(activeCall.client.dispatcher, null, null, call, 3)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun registerHandler(dispatcher: DispatchHelper, handler: EventHandler) {
            // Adding the same handler a second time returns false and is ignored. A new handler
            // must not belong to any dispatcher.
            if ((dispatcher.tertiary as LinkedHashSet<Any?>).add(handler)) {
                val processor = dispatcher.secondary as EventProcessor
                if (handler.dispatcher == null) {
                    // Newly registered handlers go to the front of the processor's list, ahead of
                    // earlier ones; `refreshEnabled()` then recomputes state with the new handler.
                    processor.handlers.addFirst(handler)
                    handler.dispatcher = dispatcher
                    processor.refreshEnabled()
                    return
                }
                ErrorHelper.failWithParts("Handler '", handler, "' is already registered with a dispatcher")
            }
        }

        @JvmStatic
        fun distanceToCenter(view: View, helper: AxisHelper): Int {
            // Signed distance from the child's center to the container's center. With start 100
            // and size 50 the child center is 125; with padding start 0 and space 200 the
            // container center is 100, so the result is 25. Integer division rounds odd sizes
            // down.
            val childCenter = helper.decoratedStart(view) + helper.decoratedMeasurement(view) / 2
            return childCenter - (helper.startAfterPadding() + helper.totalSpace() / 2)
        }

        /** Picks the valley between the two highest histogram peaks as the black point. */
        @JvmStatic
        @Throws(BarcodeNotFoundException::class)
        fun findThreshold(buckets: IntArray): Int {
            // The first peak is the tallest bucket, the earliest on ties because the comparison is
            // strict.
            val numBuckets = buckets.size
            var firstPeak = 0
            var firstPeakSize = 0
            var maxBucketCount = 0
            for (x in 0 until numBuckets) {
                val count = buckets[x]
                if (count > firstPeakSize) {
                    firstPeak = x
                    firstPeakSize = count
                }
                if (count > maxBucketCount) {
                    maxBucketCount = count
                }
            }
            // The second peak scores count times squared distance from the first, so a smaller but
            // far-away cluster can beat a tall neighbour.
            var secondPeak = 0
            var secondPeakScore = 0
            for (x in 0 until numBuckets) {
                val distanceToFirst = x - firstPeak
                val score = buckets[x] * distanceToFirst * distanceToFirst
                if (score > secondPeakScore) {
                    secondPeak = x
                    secondPeakScore = score
                }
            }
            // After the swap, `firstPeak` is the higher index, so the valley search runs downward
            // between the two peaks.
            if (firstPeak <= secondPeak) {
                val temp = firstPeak
                firstPeak = secondPeak
                secondPeak = temp
            }
            // Peaks too close together mean no usable contrast. With 32 buckets they must be more
            // than 2 apart, or the histogram is rejected.
            if (firstPeak - secondPeak <= numBuckets / 16) {
                throw BarcodeNotFoundException.instance()
            }
            var x = firstPeak - 1
            var bestValleyScore = -1
            var bestValley = x
            // The valley score favours buckets that are low and that lie away from the second
            // peak; the squared term makes distance from the second peak count more than distance
            // from the first.
            while (x > secondPeak) {
                val fromSecond = x - secondPeak
                val score = (maxBucketCount - buckets[x]) * ((firstPeak - x) * (fromSecond * fromSecond))
                if (score > bestValleyScore) {
                    bestValley = x
                    bestValleyScore = score
                }
                x--
            }
            // Shifting left by 3 turns the bucket index back into a value scale eight times wider,
            // so bucket 12 yields 96.
            return bestValley shl 3
        }

        @JvmStatic
        fun findClosestChild(layoutManager: ListLayoutManager, helper: AxisHelper): View? {
            // No children means nothing to snap to. Otherwise the child whose center is nearest
            // the container center wins, the earlier child on ties.
            val childCount = layoutManager.childCount()
            var closest: View? = null
            if (childCount == 0) {
                return null
            }
            val center = helper.startAfterPadding() + helper.totalSpace() / 2
            var closestDistance = Int.MAX_VALUE
            for (i in 0 until childCount) {
                val child = layoutManager.childAt(i)
                val distance = Math.abs(helper.decoratedStart(child) + helper.decoratedMeasurement(child) / 2 - center)
                if (distance < closestDistance) {
                    closest = child
                    closestDistance = distance
                }
            }
            return closest
        }
    }

    /**
     * The vertical axis is checked first, so a layout that scrolls both ways snaps by vertical
     * distance. Returns null when neither axis scrolls.
     */
    fun findSnapView(layoutManager: ListLayoutManager): View? {
        if (layoutManager.canScrollVertically()) return findClosestChild(layoutManager, getVerticalHelper(layoutManager))
        return if (layoutManager.canScrollHorizontally()) findClosestChild(layoutManager, getHorizontalHelper(layoutManager)) else null
    }

    /**
     * Scans the enum constants for one whose int value equals the stored int. An unmatched stored
     * value, for example one written by a constant that no longer exists, falls back to the
     * default in `secondary`.
     */
    suspend fun read(): Enum<*> {
        var match: Any? = null
        val constants = (tertiary as Class<*>).enumConstants
        for (constant in constants) {
            val value = (constant as ValuedEnum).getValue()
            val preference = quaternary as StoredPreference
            if (value == (preference.read() as Number).toInt()) {
                match = constant
                break
            }
        }
        val e = match as Enum<*>?
        if (e == null) {
            return secondary as Enum<*>
        }
        return e
    }

    /**
     * Map values can be null because `makeInactive` keeps the key and clears the value. Those
     * entries are dropped here.
     */
    fun activeStateManagers(): ArrayList<androidx.fragment.app.d> {
        val list = ArrayList<androidx.fragment.app.d>()
        for (stateManager in (secondary as HashMap<String, androidx.fragment.app.d?>).values) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    /**
     * Unlike `activeStateManagers`, a null entry adds a null placeholder, so the list has one
     * element per map key.
     */
    fun activeFragments(): ArrayList<HostedFragment?> {
        val list = ArrayList<HostedFragment?>()
        for (stateManager in (secondary as HashMap<String, androidx.fragment.app.d?>).values) {
            if (stateManager != null) {
                list.add(stateManager.c_2)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * Returns the scope only when `tertiary` currently provides one; otherwise
     * `Checks.illegalState` is invoked with the attach instruction.
     */
    fun coroutineScope(): DispatchScope? {
        val scope = (tertiary as ScopeSource).current() as DispatchScope?
        if (scope != null) {
            return scope
        }
        Checks.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    /**
     * Browser info is only available while the service's `k0` is non-null; outside that window
     * `Checks.illegalState` is invoked.
     */
    fun currentBrowserInfo(): RemoteBrowserInfo? {
        val connection = (quaternary as MediaBrowserServiceCompat).k0
        if (connection != null) {
            return connection.browserInfo
        }
        Checks.illegalState("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods")
        return null
    }

    /**
     * The empty case skips the lock and returns the shared immutable empty list. Otherwise it
     * returns a copy taken under the list's lock, so callers can iterate while others add.
     */
    fun addedFragments(): List<*> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList(primary as ArrayList<*>)
        }
    }

    /**
     * The cached helper is reused only for the very same layout manager, compared by identity. A
     * different manager replaces the cache. The horizontal helper (tag 0) lives in `quaternary`.
     */
    fun getHorizontalHelper(layoutManager: ListLayoutManager): AxisHelper {
        val helper = quaternary as AxisHelper?
        if (helper != null && helper.layoutManager === layoutManager) {
            return helper
        }
        val created = AxisHelper(layoutManager, 0.toByte())
        quaternary = created
        return created
    }

    /**
     * Same caching as the horizontal helper, but with tag 1 stored in `tertiary`, so both axes can
     * be cached at once.
     */
    fun getVerticalHelper(layoutManager: ListLayoutManager): AxisHelper {
        val helper = tertiary as AxisHelper?
        if (helper != null && helper.layoutManager === layoutManager) {
            return helper
        }
        val created = AxisHelper(layoutManager, 1.toByte())
        tertiary = created
        return created
    }

    /**
     * Keyed by the fragment's `who`. If a non-null entry already exists for that key, the first
     * one is kept and the new one is ignored.
     */
    fun makeActive(stateManager: androidx.fragment.app.d) {
        val fragment = stateManager.c_2
        val who = fragment.who
        val active = secondary as HashMap<String, androidx.fragment.app.d?>
        if (active[who] != null) {
            return
        }
        active[fragment.who] = stateManager
        if (androidx.fragment.app.c.K(2)) {
            fragment.toString()
        }
    }

    fun makeInactive(stateManager: androidx.fragment.app.d) {
        val active = secondary as HashMap<String, androidx.fragment.app.d?>
        val fragment = stateManager.c_2
        // A fragment with `retainInstance` set is dropped from the registry in `quaternary`
        // whenever it becomes inactive.
        if (fragment.retainInstance) {
            (quaternary as RetainedFragmentRegistry).removeRetained(fragment)
        }
        // The entry is cleared only if it still maps to this exact object, so a newer entry under
        // the same `who` survives. The key is kept with a null value.
        if (active[fragment.who] === stateManager && active.put(fragment.who, null) != null &&
            androidx.fragment.app.c.K(2)
        ) {
            fragment.toString()
        }
    }

    // themeState moved to ThemeState.kt

    fun onCreate() {
        // Must run before anything uses `secondary` in this role. It creates the bridge over the
        // compat service, stores it, and then starts it.
        val service: MediaBrowserService = BrowserServiceBridge(this, quaternary as MediaBrowserServiceCompat)
        secondary = service
        service.onCreate()
    }

    fun dispatch() {
        // A finished piece of work runs the callback task on the executor right away; unfinished
        // work is posted to the queue instead.
        if ((quaternary as PendingWork).finished) {
            val executor = primary as Executor
            val callback = secondary as WorkCallback
            executor.execute(TaskRunnable(callback, 29.toByte()))
            WorkTracing.onDispatched()
            return
        }
        val queue = tertiary as WorkQueue
        val work = quaternary as PendingWork
        queue.post(WorkRunnable(work, 3.toByte()), true)
    }

    suspend fun ensureInitialized() {
        // Fast path without the lock. The check is repeated under the lock, so concurrent callers
        // run `populate()` only once. If `populate()` throws, the signal stays incomplete, the
        // lock is released and a later call retries.
        val done = secondary as CompletionSignal
        if (done.isCompleted()) {
            return
        }
        val lock = primary as SuspendLock
        lock.lock()
        try {
            if (!done.isCompleted()) {
                populate()
                done.complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun write(value: Enum<*>) {
        // Stores the enum's int value, the same mapping `read()` compares against.
        val preference = quaternary as StoredPreference
        val intValue = (value as ValuedEnum).getValue()
        preference.write(intValue)
    }

    fun setSavedState(key: String, state: Bundle?): Bundle? {
        // A non-null state replaces the entry and a null state removes it; either way the previous
        // bundle for the key is returned.
        val saved = tertiary as HashMap<String, Bundle>
        if (state != null) {
            return saved.put(key, state)
        }
        return saved.remove(key)
    }

    fun snapToTargetExistingView() {
        // Does nothing without an attached view, a layout manager or a snap target. It also does
        // nothing when the target is already centred, meaning both offsets are 0.
        val recyclerView = primary as RecyclerView?
        if (recyclerView != null) {
            val layoutManager = recyclerView.v0
            if (layoutManager != null) {
                val snapView = findSnapView(layoutManager)
                if (snapView != null) {
                    val distances = calculateOffsets(layoutManager, snapView)
                    val dx = distances[0]
                    if (dx != 0 || distances[1] != 0) {
                        (primary as RecyclerView).j0(dx, distances[1], false)
                        return
                    }
                }
            }
        }
    }

    fun observe(): ValueFlow {
        // Each stored change is mapped through this holder (tag 2) and then wrapped by
        // `FlowOps.distinct`.
        val changes = (quaternary as StoredPreference).changes()
        return FlowOps.distinct(MappedFlow(changes, this, 2.toByte()))
    }

    fun addFragment(fragment: HostedFragment) {
        // The duplicate check is done outside the lock, while the add takes the list's lock, which
        // `addedFragments()` also uses for its copy. Adding an already-present fragment goes to
        // `ErrorHelper.failWithValue`.
        if (!(primary as ArrayList<Any?>).contains(fragment)) {
            synchronized(primary as ArrayList<Any?>) {
                (primary as ArrayList<Any?>).add(fragment)
            }
            fragment.added = true
            return
        }
        ErrorHelper.failWithValue(fragment, "Fragment already added: ")
    }

    override fun onSuccess(result: Any?) {
        // Completes a controller's connection request. The controller leaves the pending set
        // first. Then the session state, commands, layout and extras are gathered into one
        // connection info and sent to the caller. Every early return or `RemoteException` leaves
        // `connected` false, so the finally block disconnects the caller.
        var decision = result as ConnectionDecision
        val caller = tertiary as RemoteController
        val session = secondary as SessionImpl
        val stub = quaternary as SessionStub
        val pending: CopyOnWriteArraySet<*> = stub.pendingControllers
        val controllers = stub.connectedControllers
        val controller = primary as ControllerDetails
        pending.remove(controller)
        var connected = false
        try {
            if (session.isReleased()) {
                return
            }
            val binder: IBinder = (controller.callback as ControllerCallback).binderInterface.asBinder()
            val accepted = decision.accepted
            // A rejected decision ends the connection unless `controller.trusted` is set, in which
            // case the request is accepted with empty session and player command sets.
            if (!accepted && !controller.trusted) {
                return
            }
            if (!accepted) {
                decision = ConnectionDecision(true, SessionCommandSet.EMPTY, PlayerCommandSet.EMPTY, null, null, null)
            }
            if (controllers.isConnected(controller)) {
                SessionLog.warn("Controller " + controller + " has sent connection request multiple times")
            }
            controllers.add(binder, controller, decision.sessionCommands, decision.playerCommands)
            // Registration should produce a sequence counter. Without one the request is dropped
            // and the caller disconnected.
            val counter = controllers.sequenceCounter(controller)
            if (counter == null) {
                SessionLog.warn("Ignoring connection request from unknown controller info")
                return
            }
            session.verifyThread()
            val player = session.player
            val playerState = session.playerState
            session.verifyThread()
            val playerCommands = decision.playerCommands
            val state = stub.prepareForController(stub.snapshot(playerState))
            // The controller record gets the timeline and tracks from the snapshot about to be
            // sent, so later updates are compared against what this controller has.
            if (controllers.isConnected(controller)) {
                val timeline = state.timeline
                val tracks = state.tracks
                controllers.syncRecords()
                val record = controllers.records.get(controller) as ControllerRecord?
                if (record != null) {
                    record.timeline = timeline
                    record.tracks = tracks
                }
            }
            val token: MediaSession.Token =
                (session.legacyHost.sessionCompat.compatImpl as CompatSession).token.platformToken
            session.verifyThread()
            val sessionActivity: PendingIntent? = session.sessionActivity
            // Layout, button preferences and extras from the decision take priority; null values
            // fall back to the session's current ones.
            var customLayout = decision.customLayout
            if (customLayout == null) {
                session.verifyThread()
                customLayout = session.customLayout
            }
            var buttonPreferences = decision.mediaButtonPreferences
            if (buttonPreferences == null) {
                session.verifyThread()
                buttonPreferences = session.mediaButtonPreferences
            }
            session.verifyThread()
            val commandButtons = session.commandButtons
            val sessionCommands = decision.sessionCommands
            val availableCommands = player.availableCommands()
            val tokenImpl = session.sessionToken.impl
            val tokenExtras = tokenImpl.extras
            val extras = Bundle(tokenExtras)
            var sessionExtras = decision.sessionExtras
            if (sessionExtras == null) {
                session.verifyThread()
                sessionExtras = session.sessionExtras
            }
            val connectionInfo = SessionConnectionInfo(
                1011001300, 10, stub, sessionActivity, customLayout, buttonPreferences, commandButtons,
                sessionCommands, playerCommands, availableCommands, extras, sessionExtras, state, token, null
            )
            // The session can be released while this runs, so the check is repeated before
            // anything is sent.
            if (session.isReleased()) {
                return
            }
            try {
                val sequence = counter.next()
                val bundle: Bundle
                // A controller in the same process gets the info wrapped in a binder; a remote one
                // gets a bundle built for its interface version.
                if (caller is LocalController) {
                    bundle = Bundle()
                    bundle.putBinder(SessionConnectionInfo.BINDER_KEY, SessionConnectionBinder(connectionInfo))
                } else {
                    bundle = connectionInfo.toBundle(controller.interfaceVersion)
                }
                caller.onConnected(sequence, bundle)
                connected = true
            } catch (e: RemoteException) {
            }
        } finally {
            if (!connected) {
                Disconnects.sendDisconnect(caller)
            }
        }
    }

    /**
     * Returns the source created for this socket in the tag-13 constructor.
     */
    override fun source(): StreamSource {
        return tertiary as SocketStreamSource
    }

    fun addInput(input: EventInput) {
        // An input already in the set is ignored; a new one is registered with priority -1.
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as EventProcessor).register(this, input, -1)
        }
    }

    fun addPrioritizedInput(input: PrioritizedInput, priority: Int) {
        // Only priorities 0 and 1 are accepted; other values go to `Checks.invalidArgument`
        // without registering.
        if (priority != 1 && priority != 0) {
            Checks.invalidArgument(StringConcat.of(priority, "Unsupported priority value: "))
            return
        }
        if ((quaternary as LinkedHashSet<Any?>).add(input)) {
            (secondary as EventProcessor).register(this, input, priority)
        }
    }

    override fun onFailure(t: Throwable) {
        (quaternary as SessionStub).pendingControllers.remove(primary as ControllerDetails)
        Disconnects.sendDisconnect(tertiary as RemoteController)
    }

    override fun get(): Any? {
        when (type.toInt()) {
            // Type 6; type 11, the download coordinator factory, moved to DownloadCoordinatorFactory.
            else -> {
                // Only the tag-6 layout is handled. Any true flag forces `Strategies.FALLBACK`;
                // otherwise it returns the result of the held strategy's `get()`.
                val firstFlag = (primary as ValueBox).value as Boolean
                val secondFlag = (secondary as ValueBox).value as Boolean
                val thirdFlag = (tertiary as ValueBox).value as Boolean
                val strategy = (quaternary as Strategy).get() as Strategy
                return if (firstFlag || secondFlag || thirdFlag) Strategies.FALLBACK else strategy
            }
        }
    }

    fun addMetadata(entry: MetadataEntry) {
        // Orientation, location and timestamp each occupy a single slot, and a new one replaces
        // the old. Key-value entries accumulate in a set, so an equal entry is stored once. Any
        // other type goes to `Checks.invalidValue`.
        if (entry is OrientationEntry) {
            primary = entry
            return
        }
        if (entry is LocationEntry) {
            secondary = entry
            return
        }
        if (entry is TimestampEntry) {
            quaternary = entry
            return
        }
        if (entry is KeyValueEntry) {
            (tertiary as HashSet<Any?>).add(entry)
            return
        }
        Checks.invalidValue("Unsupported metadata")
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val scrollListener = secondary as SnapScrollListener
        val current = primary as RecyclerView?
        if (current !== recyclerView) {
            if (current != null) {
                // Detaching removes the scroll listener from the old view's `n1` and clears its
                // `d1`, so that view no longer routes to this helper.
                val listeners = current.n1
                if (listeners != null) {
                    listeners.remove(scrollListener)
                }
                (primary as RecyclerView).d1 = null
            }
            primary = recyclerView
            if (recyclerView != null) {
                // A view whose `d1` is already set is refused through `Checks.illegalState`.
                // Otherwise the listener is added, this helper is installed, and the current
                // layout is snapped at once.
                if (recyclerView.d1 == null) {
                    recyclerView.h(scrollListener)
                    (primary as RecyclerView).d1 = this
                    Scroller((primary as RecyclerView).context, DecelerateInterpolator())
                    snapToTargetExistingView()
                    return
                }
                Checks.illegalState("An instance of OnFlingListener already set.")
            }
        }
    }

    fun build(): MediaPeriodState {
        // A period id must exist in a non-empty timeline. With an empty timeline the id is not
        // checked.
        if (!(tertiary as MediaTimeline).isEmpty()) {
            val periodId = quaternary as PeriodId?
            if (periodId != null) {
                StateChecks.check((tertiary as MediaTimeline).indexOfPeriod(periodId.periodUid) != -1)
            }
        }
        return MediaPeriodState(this)
    }

    fun buildLoader(): MediaLoader {
        // The defaults are copied with a snapshot of the builder's current extras, so later
        // builder changes do not reach this loader.
        val context = primary as Context
        val defaults = secondary as RequestDefaults
        val extrasBuilder = quaternary as ExtraValuesBuilder
        val resolvedDefaults = RequestDefaults.copy(
            defaults,
            ExtraValues(MapHelpers.copyOf(extrasBuilder.entries)),
            8191
        )
        val firstLazy = LazyValue(LazyFactory(23.toByte()))
        val initLazy = LazyValue(DeferredInit(this, 8.toByte()))
        val secondLazy = LazyValue(LazyFactory(24.toByte()))
        // `tertiary` is null after the tag-20 constructor, so five empty item lists are used
        // unless something else fills the slot.
        var components = tertiary as LoaderComponents?
        if (components == null) {
            val empty = EmptyItems.INSTANCE
            components = LoaderComponents(empty, empty, empty, empty, empty)
        }
        val options = LoaderOptions(context, resolvedDefaults, firstLazy, initLazy, secondLazy, components)
        return MediaLoader(options)
    }

    /**
     * Returns the sink created for this socket in the tag-13 constructor.
     */
    override fun sink(): StreamSink {
        return quaternary as SocketStreamSink
    }

    fun calculateOffsets(layoutManager: ListLayoutManager, view: View): IntArray {
        // Returns [dx, dy], each the distance that centres the view on that axis, or 0 for an axis
        // the layout cannot scroll.
        return intArrayOf(
            if (layoutManager.canScrollHorizontally()) distanceToCenter(view, getHorizontalHelper(layoutManager)) else 0,
            if (layoutManager.canScrollVertically()) distanceToCenter(view, getVerticalHelper(layoutManager)) else 0,
        )
    }

    suspend fun resolveMode(): Any? {
        // A true flag preference forces `PromptMode.NEVER` without reading the enum preference.
        val settings = secondary as SettingsStore
        val flag = settings.flagPreference.read()
        if (flag as Boolean) {
            return PromptMode.NEVER
        }
        return settings.enumPreference.read()
    }

    /** Depth-first topological ordering of [node] and its dependencies into [sorted]. */
    fun visit(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already in `sorted` is skipped, and a node met again while still in `visiting` is
        // a cycle. Each node's edges are visited before it is added, so with A→B and B→C the
        // result is [C, B, A].
        if (sorted.contains(node)) {
            return
        }
        if (!visiting.contains(node)) {
            visiting.add(node)
            val edges = (secondary as EdgeMap).get(node) as ArrayList<*>?
            if (edges != null) {
                val size = edges.size
                for (i in 0 until size) {
                    visit(edges[i], sorted, visiting)
                }
            }
            visiting.remove(node)
            sorted.add(node)
            return
        }
        RuntimeFailures.fail("This graph contains cyclic dependencies")
    }

    fun dispatchStarted(input: EventInput, event: GestureEvent?) {
        val processor = secondary as EventProcessor
        // Only the first start takes effect; while `activeDirection` is non-zero, later starts are
        // ignored. The handler for direction -1 becomes active, and when an event is given it is
        // notified and the state set to in-progress.
        if (processor.activeDirection == 0) {
            val handler = processor.resolveHandler(-1)
            processor.activeHandler = handler
            processor.activeDirection = -1
            processor.activeInput = input
            if (event != null) {
                if (handler != null) {
                    handler.onStarted(event)
                }
                processor.transitionState.replace(null, InProgressState(event))
            }
        }
    }

    suspend fun dispatchPostFling(consumed: Long, available: Long): PackedVelocity {
        var result = 0L
        // With no parent above `primary`, the fling goes to the node in `secondary`; otherwise it
        // goes to that parent. When neither node exists, the packed velocity is 0.
        val node = primary as ScrollParentNode?
        val parent = node?.parentNode()
        if (parent == null) {
            val fallback = secondary as ScrollParentNode?
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available).packed
            }
        } else {
            val current = primary as ScrollParentNode?
            val target = current?.parentNode()
            if (target != null) {
                result = target.onPostFling(consumed, available).packed
            }
        }
        return PackedVelocity(result)
    }

    suspend fun dispatchPreFling(available: Long): PackedVelocity {
        // Without a parent, nothing is consumed before the fling and 0 is returned.
        val node = primary as ScrollParentNode?
        val parent = node?.parentNode()
        val result = if (parent == null) {
            0L
        } else {
            parent.onPreFling(available).packed
        }
        return PackedVelocity(result)
    }

    suspend fun populate() {
        // A non-empty pending list is imported inside a database transaction; otherwise a plain
        // load runs. Either result is posted to the repository's results.
        val repository = quaternary as DataRepository
        val pending = tertiary as List<*>?
        val result: LoadResult
        if (pending != null && !pending.isEmpty()) {
            val runner = repository.database()
            result = runner.runInTransaction(ImportBlock(repository, this, null)) as LoadResult
        } else {
            result = repository.load(false) as LoadResult
        }
        repository.results.post(result)
    }

    override fun toString(): String {
        // A socket holder prints as its socket; every other role uses the default object string.
        return when (type.toInt()) {
            13 -> (primary as Socket).toString()
            else -> super.toString()
        }
    }

    @Synchronized
    fun executorService(): ExecutorService {
        // Created on first use under this object's lock. It has no core threads, no upper thread
        // limit and a 60-second idle timeout. The SynchronousQueue hands each task straight to a
        // thread and starts a new one when none is idle.
        var executor = primary as ThreadPoolExecutor?
        if (executor == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.clientName + " Dispatcher"
            val factory = NamedThreadFactory(name, false)
            executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
            primary = executor
        }
        return executor
    }

    fun findActiveFragment(who: String): HostedFragment? {
        // Direct lookup in the active map only; a missing key and a cleared entry both give null.
        val stateManager = (secondary as HashMap<String, androidx.fragment.app.d?>)[who]
        if (stateManager != null) {
            return stateManager.c_2
        }
        return null
    }

    fun findExistingCallWithHost(host: String): QueuedCall? {
        // Running calls are searched before ready ones, so an enqueued call shares the counter of
        // a running call to the same host when there is one.
        val running = (tertiary as ArrayDeque<*>).iterator()
        while (running.hasNext()) {
            val call = running.next() as QueuedCall
            if (ObjectHelpers.equal(call.call.originalRequest.url.host, host)) {
                return call
            }
        }
        val ready = (secondary as ArrayDeque<*>).iterator()
        while (ready.hasNext()) {
            val call = ready.next() as QueuedCall
            if (ObjectHelpers.equal(call.call.originalRequest.url.host, host)) {
                return call
            }
        }
        return null
    }

    fun findFragmentByWho(who: String): HostedFragment? {
        // Checks each active fragment and otherwise searches its child manager's `c` recursively,
        // returning the first match in map order.
        for (stateManager in (secondary as HashMap<String, androidx.fragment.app.d?>).values) {
            if (stateManager != null) {
                var fragment: HostedFragment? = stateManager.c_2
                if (who != fragment!!.who) {
                    fragment = fragment.childFragmentManager.c.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }
}
