/*
 * BrowserActions takes on several unrelated roles, each set up by one constructor, and stores each
 * role's objects in the same ten untyped fields, so every method casts the fields back to what its
 * constructor stored. In the camera role, observers are kept in a copy-on-write list, a collecting
 * job starts when the first observer arrives and is cancelled when the last leaves, and publish
 * sends items or an error to each observer's executor. Other roles act on a browser activity, draw
 * a decorated text field, route video frames through per-type shader stages, and start HLS
 * steering loads.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.zenveria.app.DefaultBrowserActivity
import com.zenveria.app.IncognitoBrowserActivity
import com.zenveria.app.global.R
import com.zenveria.app.settings.activity.SettingsActivity
import com.zenveria.app.space.SpacesActivity
import com.zenveria.app.transfer.TransferActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import com.zenveria.app.vault.VaultActivity
import java.io.File
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// The fields are shared by the different roles each constructor sets this class up for.
@Suppress("UNCHECKED_CAST")
class BrowserActions : ObservableSource, SlotContent {
    /**
     * In the camera role, host is the plain lock object that addObserver, removeObserver and
     * publish synchronize on; the other roles store an activity, field state, context or source
     * factory here.
     */
    val host: Any
    /**
     * Holds the observer list in the camera role, and the clipboard, line limits, output color
     * settings or loader callback adapter in the other roles.
     */
    val manager: Any
    var items: Any? = null
    var error: Any? = null
    var scope: Any? = null
    var source: Any? = null
    var state: Any? = null
    /**
     * Means "a collecting job is wanted" in the camera role, the incognito flag in the browser
     * role, the enabled flag in the field role, and sampleExternal in the frame role.
     */
    var active: Boolean = false
    /**
     * In the camera role this keeps the launched collecting task so that removeObserver or a later
     * startJob can cancel it; switchInput instead reads it as the frame sink.
     */
    var job: Any? = null
    var output: Any? = null

    /**
     * Each camera id becomes one entry from ListUtils.create with null extra values, so observers
     * see that list until the first publish. The AtomicBoolean in state keeps more than one
     * collecting job from being launched at a time.
     */
    constructor(source: StateStream, scope: LaunchScope, cameraIds: List<String>, context: Context) {
        host = Any()
        manager = CopyOnWriteArrayList<ObserverEntry>()
        error = null
        active = false
        val cameras = ArrayList<Any?>()
        for (id in cameraIds) {
            cameras.add(ListUtils.create(id, null, null))
        }
        items = cameras
        this.source = source
        this.scope = scope
        state = AtomicBoolean(false)
        output = context.getSystemService("camera") as CameraManager
    }

    constructor(
        activity: FragmentActivity,
        clipboard: ClipboardManager,
        model: BrowserModel,
        closeHook: CloseHook,
        incognito: Boolean,
        activityManager: ActivityManager,
        activityScope: ActivityScope,
        preferences: BrowserPreferences,
        shareHost: ActivityHolder,
        navigator: BrowserNavigator,
    ) {
        // closeBrowser later reads the incognito value from active to choose between removing the
        // task and finishing the activity.
        host = activity
        manager = clipboard
        items = model
        error = closeHook
        active = incognito
        source = activityManager
        scope = activityScope
        state = preferences
        job = shareHost
        output = navigator
    }

    constructor(
        fieldState: InputFieldState,
        limits: LineLimits,
        transformation: FieldTransformation,
        decoration: Callback3,
        handler: Callback2,
        enabled: Boolean,
        interactions: InteractionTracker,
        padding: PaddingSpec,
        colors: FieldColors,
        container: ComposableSlot,
    ) {
        // render reads these fields back with the same casts, so the assignment order here must
        // match the order render expects.
        host = fieldState
        manager = limits
        items = transformation
        error = decoration
        source = handler
        active = enabled
        scope = interactions
        state = padding
        job = colors
        output = container
    }

    @Throws(ProcessingException::class)
    constructor(
        context: Context,
        outputColor: ColorSettings,
        graph: FrameGraph,
        glObjects: GlObjects,
        executor: Executor,
        errorListener: ErrorListener,
        experimental: Boolean,
        sampleExternal: Boolean,
        bitmapOption: Boolean,
    ) {
        // state becomes a SparseArray of InputSlot keyed by input type, and active keeps
        // sampleExternal so that switchInput can apply it to external-texture programs.
        host = context
        manager = outputColor
        items = graph
        error = glObjects
        scope = executor
        source = errorListener
        val slots = SparseArray<InputSlot>()
        state = slots
        active = sampleExternal
        // Input types 1 and 4 share the same external texture input.
        val external = InputSlot(ExternalTextureInput(graph, glObjects, experimental, sampleExternal))
        // Because one InputSlot sits under both keys, releaseAll reaches it twice, and its
        // released flag keeps it from being released a second time.
        slots.put(1, external)
        slots.put(4, external)
        slots.put(2, InputSlot(BitmapInput(graph, glObjects, bitmapOption)))
        slots.put(3, InputSlot(TextureIdInput(graph, glObjects)))
    }

    /**
     * manager is a callback adapter that refers back to this instance, and items is an executor
     * that posts to a Handler on the current looper, or on the main looper when there is none.
     */
    constructor(sourceFactory: SourceFactory) {
        host = sourceFactory
        manager = LoaderCallbackAdapter(this, 16)
        val looper: Looper = LooperUtils.currentOrMain()
        items = HandlerExecutor(Handler(looper, null))
    }

    companion object {
        @JvmStatic
        fun createRequest(task: LoadTask, elapsedMs: Long, durationMs: Long): LoadEventInfo {
            val builder = LoadEventBuilder(task.id, task.spec, elapsedMs)
            val dataSource = task.dataSource
            builder.uri = dataSource.lastUri
            builder.responseHeaders = dataSource.lastResponseHeaders
            builder.loadDurationMs = durationMs
            builder.bytesLoaded = dataSource.bytesRead
            return LoadEventInfo(builder)
        }
    }

    fun openCast(url: String, title: String?, mimeType: String?, referer: String?) {
        val context = host as FragmentActivity
        val uri = Uri.parse(url)
        // The cast intent carries request headers derived from the url and the optional referer,
        // so the receiver can fetch with the same headers.
        context.startActivity(AppUtils.castIntent(context, uri, title, mimeType, CommonUtils.requestHeaders(context, url, referer)))
    }

    override fun render(innerField: ComposableSlot, composer: UiComposer, changed: Int) {
        composer.startGroup(-94654579)
        // dirty adds 32 when the composer reports this instance changed and 16 otherwise; for
        // example, changed = 0 with no change gives 16, and 16 and 0x13 is 16, which is not 18;
        // changed = 2 with no change gives 18, making the second argument false.
        val dirty = changed or (if (composer.changed(this)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val text: CharSequence = (host as InputFieldState).snapshot().text
            // The field is drawn as single-line only when the limits equal the SingleLine default;
            // any other limits give multi-line.
            val singleLine = (manager as LineLimits) == LineLimitDefaults.SingleLine
            DecorationBox.draw(
                FieldStyle.Filled,
                text,
                innerField,
                items as FieldTransformation,
                error as Callback3,
                source as Callback2,
                null,
                null,
                null,
                null,
                singleLine,
                active,
                false,
                scope as InteractionTracker,
                state as PaddingSpec,
                job as FieldColors,
                output as ComposableSlot,
                composer,
                390,
                0
            )
        } else {
            composer.skipGroup()
        }
        // A non-null restart scope gets a block that holds this instance, innerField and the
        // original changed value, so a later recomposition can call render again.
        val restartScope = composer.endGroup()
        if (restartScope != null) {
            restartScope.block = ComposeLambdaAdapter(this, innerField, changed, 17)
        }
    }

    /**
     * The observer is added before the lock is taken, so the isEmpty check below sees it and the
     * first observer switches active on and starts the job. The new observer then gets the current
     * items and error on its own executor, from values read under the lock.
     */
    override fun addObserver(executor: Executor, observer: SourceObserver) {
        (manager as CopyOnWriteArrayList<ObserverEntry>).add(ObserverEntry(executor, observer))
        val snapshot: List<*>
        val currentError: Throwable?
        synchronized(host) {
            if (!active && !(manager as CopyOnWriteArrayList<ObserverEntry>).isEmpty()) {
                active = true
                startJob()
            }
            // unmodifiableList wraps the current list without copying it, and publish only ever
            // replaces items with a new list, so the snapshot does not change after the lock is
            // released.
            snapshot = Collections.unmodifiableList(items as List<*>)
            currentError = error as Throwable?
        }
        val entry = ObserverEntry(executor, observer)
        executor.execute(NotifyTask(currentError, entry, snapshot, 0))
    }

    suspend fun closeBrowser() {
        (error as CloseHook).beforeClose()
        if (active) {
            val appTasks = (source as ActivityManager).appTasks
            // first throws NoSuchElementException when no app task has IncognitoBrowserActivity as
            // its top activity.
            val task = appTasks.first { candidate ->
                val topActivity = candidate.taskInfo?.topActivity
                topActivity?.className == IncognitoBrowserActivity::class.java.name
            }
            // Removing the whole task also drops it from recents, unlike the plain finish used for
            // normal browsing.
            task.finishAndRemoveTask()
        } else {
            (host as FragmentActivity).finish()
        }
    }

    // copyToClipboard moved to MenuNavigator.kt.

    fun ensureStorageAndRun(request: StorageRequest) {
        val activity = host as FragmentActivity
        // Only on API 28 and lower, and only when the permission check is not 0 (granted), the
        // permission is requested and the request is passed to the result handler; the method
        // returns without running the storage task.
        if (Build.VERSION.SDK_INT <= 28 && PermissionChecks.checkSelf(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            PermissionRequester.from(activity)
                .permissions(AppUtils.toList(*arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")))
                .request(PermissionResultHandler(this, request, 1))
            return
        }
        // When the permission is not needed or is already granted, the storage task is launched at
        // once in the activity scope.
        Components.launch(scope as ActivityScope, null, null, StorageTask(this, request, null, 1), 3)
    }

    fun fetchCameraPresence(): PendingResult {
        // The completer and the future are linked to each other before the fetch task is launched,
        // so the task can complete the future through the completer.
        val completer = ResultCompleter()
        completer.cancellation = SettableResult()
        val future = CompleterFuture(completer)
        completer.future = future
        completer.tag = PresenceProbe::class.java
        try {
            Components.launch(scope as LaunchScope, null, null, PresenceFetchTask(this, completer, null, 4), 3)
            completer.tag = "FetchData for PipeCameraPresence0"
            return future
        } catch (e: Exception) {
            future.fail(e)
            return future
        }
    }

    // openIncognito moved to MenuNavigator.kt.

    fun startHlsPlayback() {
        // Requires the active flag and a steering pathway; the steering URI is the base URI plus
        // the pathway id and the current throughput estimate as query parameters.
        CommonUtils.checkState(active)
        val baseUri = error as Uri
        val builder = baseUri.buildUpon()
        val params = arrayOfNulls<Any>(4)
        params[0] = "_HLS_pathway"
        val holder = source as SteeringHolder
        val steering = holder.current as SteeringState
        CommonUtils.checkState(steering.hasPathway)
        params[1] = steering.pathwayId
        val pathway = params[1] as String
        params[2] = "_HLS_throughput"
        params[3] = steering.throughputMeter.estimate().toString()
        val throughput = params[3] as String
        EntryChecks.checkEntryNotNull("_HLS_pathway", pathway)
        EntryChecks.checkEntryNotNull("_HLS_throughput", throughput)
        // params lists key, value, key, value for the two entries, which CompactMap.create reads
        // as two pairs.
        val query = CompactMap.create(2, params, null)
        // Query parameters are appended in sorted key order.
        for (entry in TreeMap(query).entries) {
            builder.appendQueryParameter(entry.key as String, entry.value as String)
        }
        val headers = Collections.EMPTY_MAP
        val steeringUri = builder.build()
        val spec = RequestSpec(steeringUri, 1, null, headers, 0L, -1L, null, 0)
        // Each steering load uses a new data source from the factory held in host, and the parsed
        // result goes to SteeringParser.
        val task = LoadTask((host as SourceFactory).createSource(), spec, 8, SteeringParser(22))
        val loader = output as Relay
        // Load events go to the LoaderCallbackAdapter that the loader-role constructor put in
        // manager.
        loader.startLoad(task, manager as LoaderCallbackAdapter, 0)
    }

    fun openAiSettings() {
        val context = host as FragmentActivity
        // The "screen" extra set to "AI" tells SettingsActivity which screen to open.
        context.startActivity(Intent(context, SettingsActivity::class.java).putExtra("screen", "AI"))
    }

    // openDefaultBrowser moved to MenuNavigator.kt.

    // openSpaces moved to MenuNavigator.kt.

    // openTransfer moved to MenuNavigator.kt.

    override fun removeObserver(observer: SourceObserver) {
        // Only the first entry whose observer is equal to the argument is removed, so an observer
        // added twice needs two removals.
        var found: ObserverEntry? = null
        for (entry in manager as CopyOnWriteArrayList<ObserverEntry>) {
            if (entry.observer == observer) {
                found = entry
                break
            }
        }
        if (found != null) {
            (manager as CopyOnWriteArrayList<ObserverEntry>).remove(found)
        }
        synchronized(host) {
            // The job is stopped only when the last observer leaves; compareAndSet lets a single
            // caller cancel it, and startJob can start again after the flag is reset.
            if (active && (manager as CopyOnWriteArrayList<ObserverEntry>).isEmpty()) {
                active = false
                if ((state as AtomicBoolean).compareAndSet(true, false)) {
                    val running: TaskHandle? = job as RunningTask?
                    if (running != null) {
                        running.cancel(null)
                    }
                    job = null
                }
            }
        }
    }

    // openUserScripts moved to MenuNavigator.kt.

    // openVault moved to MenuNavigator.kt.

    // openPlayer moved to MenuNavigator.kt.

    fun releaseAll() {
        // Walks the slots by index over their keys; the released flag makes each slot release its
        // frame input and any stage once.
        val slots = state as SparseArray<*>
        for (index in 0 until slots.size()) {
            val slot = slots.get(slots.keyAt(index)) as InputSlot
            if (!slot.released) {
                slot.released = true
                slot.frameInput.release()
                val stage = slot.stage
                if (stage != null) {
                    stage.release()
                }
            }
        }
    }

    suspend fun shareBitmap(name: String, bitmap: Bitmap) {
        val context = host as FragmentActivity
        // The PNG file is written on the IO dispatcher, and the code continues only after the file
        // exists.
        val file = Components.withContext(IoDispatcher.INSTANCE, BitmapFileWriter(this, name, bitmap, null, 1)) as File
        val uri = FileProvider.c(context, file)
        // Flag 1 grants read access to the shared file.
        val intent = Intent("android.intent.action.SEND")
            .setType("image/png")
            .putExtra("android.intent.extra.STREAM", uri)
            .addFlags(1)
        // Setting the URI as ClipData lets the read grant from the flag carry through the chooser
        // to the chosen app.
        intent.clipData = ClipData.newRawUri(null, uri)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share)))
    }

    // shareText moved to MenuNavigator.kt.

    fun startJob() {
        // Returns at once when a job is already flagged as running; the flag is reset only by
        // removeObserver.
        if (!(state as AtomicBoolean).compareAndSet(false, true)) {
            return
        }
        // Any leftover task handle is cancelled before the new one is stored, so job never refers
        // to two tasks.
        val previous: TaskHandle? = job as RunningTask?
        if (previous != null) {
            previous.cancel(null)
        }
        // The holder starts as true, so the collect block can tell the first emission from later
        // ones.
        val first = ResultHolder()
        first.value = true
        val stream = source as DataStream
        val mapped = StreamStep(stream, 4)
        val collect = CollectBlock(this, first, null, 9)
        val collected = StreamPipe(mapped, collect, 6)
        val onError = ErrorBlock(this, null)
        val guarded = StreamPipe(collected, onError, 4)
        // The pipeline maps the stream, collects it into this instance and handles errors; the
        // returned handle is kept so that removeObserver can cancel it.
        job = Components.launch(scope as LaunchScope, null, null, CollectTask(guarded, null, 21), 3)
    }

    fun showDialog() {
        ScreenLauncher.show(host as FragmentActivity, null)
    }

    @Throws(ProcessingException::class)
    fun switchInput(inputType: Int, input: EditedInput) {
        job as FrameSink
        val slots = state as SparseArray<*>
        // An input type with no registered slot fails here, so only 1, 2, 3 and 4 go on.
        CommonUtils.checkArgumentValue(inputType, "Input type not registered: %s", slots.indexOfKey(inputType) >= 0)
        // Every slot's listener is disabled first, so only the slot chosen below is enabled again
        // and passes frames to the sink.
        for (index in 0 until slots.size()) {
            val listener = (slots.get(slots.keyAt(index)) as InputSlot).listener
            if (listener != null) {
                listener.enabled = false
            }
        }
        val slot = slots.get(inputType) as InputSlot
        val colorInfo = input.format.colorInfo
        val transfer = colorInfo.colorTransfer
        val outputColor = manager as ColorSettings
        val outputSpace = outputColor.colorSpace
        val context = host as Context
        val stage: ShaderStage
        if (inputType == 2 || inputType == 3) {
            // Transfer 2 is allowed only for input type 2; with type 3 this check fails.
            CommonUtils.checkState(transfer != 2 || inputType == 2)
            val hdr = ColorSettings.isHdr(colorInfo)
            // The Ultra HDR path applies only to type 2 when the output color space is 6; for
            // example, type 3 without HDR gets the ES2 vertex shader and the SDR internal fragment
            // shader.
            val ultraHdr = inputType == 2 && outputSpace == 6
            val program = ShaderStage.createProgram(
                context,
                if (!hdr && !ultraHdr) R.raw.vertex_shader_transformation_es2 else R.raw.vertex_shader_transformation_es3,
                if (ultraHdr) R.raw.fragment_shader_transformation_ultra_hdr_es3
                else if (hdr) R.raw.fragment_shader_transformation_hdr_internal_es3
                else R.raw.fragment_shader_transformation_sdr_internal_es2
            )
            if (!ultraHdr) {
                // Outside the Ultra HDR path the input must be HDR or have transfer 2 or 3, and
                // that transfer is passed to the shader.
                CommonUtils.checkArgument(hdr || transfer == 2 || transfer == 3)
                program.setIntUniform(transfer, "uInputColorTransfer")
            }
            if (hdr) {
                // Tone mapping is set to 1 for every output color space except 6, which gets 0.
                program.setIntUniform(if (outputSpace != 6) 1 else 0, "uApplyHdrToSdrToneMapping")
            }
            stage = ShaderStage.create(
                program,
                colorInfo,
                outputColor,
                if (inputType == 2) FixedList.of(IdentityStep()) else ArrayFixedList.EMPTY
            )
        } else if (inputType == 1 || inputType == 4) {
            // External-texture inputs use the sampleExternal value that the frame constructor
            // stored in active.
            val sampleExternal = active
            val hdr = ColorSettings.isHdr(colorInfo)
            val program = ShaderStage.createProgram(
                context,
                if (hdr) R.raw.vertex_shader_transformation_es3 else R.raw.vertex_shader_transformation_es2,
                if (hdr) R.raw.fragment_shader_transformation_external_yuv_es3
                else R.raw.fragment_shader_transformation_sdr_external_es2
            )
            if (hdr) {
                // Without a current context, the extensions are read on a temporary one; 7939 is GL_EXTENSIONS.
                var extensions: String? = null
                var queried = true
                if (Objects.equals(EGL14.eglGetCurrentContext(), EGL14.EGL_NO_CONTEXT)) {
                    try {
                        val display: EGLDisplay = EglUtils.defaultDisplay()
                        val eglContext: EGLContext =
                            EglUtils.createContext(EGL14.EGL_NO_CONTEXT, display, 2, EglUtils.configAttributes)
                        EglUtils.makeCurrent(eglContext, display)
                        extensions = GLES20.glGetString(7939)
                        EglUtils.destroyContext(eglContext, display)
                    } catch (e: GlException) {
                        queried = false
                    }
                } else {
                    extensions = GLES20.glGetString(7939)
                }
                // HDR external input fails when the query could not run, returned null, or lacks
                // GL_EXT_YUV_target.
                if (!queried || extensions == null || !extensions.contains("GL_EXT_YUV_target")) {
                    throw ProcessingException("The EXT_YUV_target extension is required for HDR editing input.")
                }
                program.setFloatsUniform(
                    "uYuvToRgbColorTransform",
                    if (colorInfo.colorRange == 1) ShaderStage.fullRangeYuvToRgb else ShaderStage.limitedRangeYuvToRgb
                )
                program.setIntUniform(transfer, "uInputColorTransfer")
                program.setIntUniform(if (outputSpace != 6) 1 else 0, "uApplyHdrToSdrToneMapping")
            }
            program.sampleExternal = sampleExternal
            stage = ShaderStage.create(program, colorInfo, outputColor, ArrayFixedList.EMPTY)
        } else {
            throw ProcessingException(Messages.withNumber(inputType, "Unsupported input type "))
        }
        // The new stage uses the executor and error listener given to the frame constructor.
        stage.executor = scope as Executor
        stage.errorListener = source as ErrorListener
        val frameInput = slot.frameInput
        val previous = slot.stage
        // The slot's previous stage is released before it is replaced, so a stage is freed when
        // the input type is switched.
        if (previous != null) {
            previous.release()
        }
        slot.stage = stage
        // The frame input and the stage are linked in both directions.
        frameInput.setStage(stage)
        stage.setInput(frameInput)
        val graph = items as FrameGraph
        val current = slot.stage!!
        val sink = job as FrameSink
        val glObjects = error as GlObjects
        val listener = ChainedListener()
        // The chained listener relays from this slot's stage to the frame sink, using the shared
        // graph and GL objects.
        listener.delegate = Relay(graph, current, sink, glObjects)
        slot.listener = listener
        val base: BaseShaderStage = slot.stage!!
        base.chainListener = listener
        val enabledListener = slot.listener
        if (enabledListener != null) {
            enabledListener.enabled = true
        }
        val inputSink = job as FrameSink
        inputSink.setListener(enabledListener!!)
        val activeInput = slot.frameInput
        // output records which frame input is now active.
        output = activeInput
        // The second argument is true only for type 4, although types 1 and 4 share the same slot
        // and frame input.
        activeInput.queueInput(input, inputType == 4)
    }

    /**
     * Called by the collecting job, publish records new items or a failure under the lock and
     * notifies observers only when something changed.
     */
    fun publish(newItems: List<*>?, failure: Throwable?) {
        var changed: Boolean
        val snapshot: List<*>
        val currentError: Throwable?
        synchronized(host) {
            changed = true
            val published: List<*>
            if (failure != null) {
                // A failure while an error is already stored and the items are already empty
                // counts as no change, though the new error still replaces the old one.
                if (error as Throwable? != null && (items as List<*>).isEmpty()) {
                    changed = false
                }
                error = failure
                published = Collections.EMPTY_LIST
                items = published
            } else {
                // When failure is null, newItems must not be null, or the !! throws.
                published = newItems!!
                // For example, publishing an equal list twice with no error in between gives
                // changed = false, so the second call sends no notifications.
                if (error as Throwable? == null && (items as List<*>) == published) {
                    changed = false
                }
                error = null
                items = published
            }
            snapshot = Collections.unmodifiableList(published)
            currentError = error as Throwable?
        }
        if (changed) {
            (manager as CopyOnWriteArrayList<ObserverEntry>).size
            // Notifications run on each observer's executor, outside the lock, so slow observers
            // do not hold it.
            for (entry in manager as CopyOnWriteArrayList<ObserverEntry>) {
                entry.executor.execute(NotifyTask(currentError, entry, snapshot, 0))
            }
        }
    }
}
