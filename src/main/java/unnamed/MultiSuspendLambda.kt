/*
 * Implements one coroutine body per variant byte: anchor drag updates and settling, a floating
 * text action mode, awaited state requests, list and settings writes, proxy subscription and
 * labels, camera capture options, and a background task. b builds a fresh instance with the same
 * receiver, para and variant around the given continuation, then starts it by calling s with the
 * unit value. s works as a two-step state machine. On the first call invoked is false, so it does
 * the setup, sets invoked and usually makes one suspending call with this as continuation. A
 * COROUTINE_SUSPENDED return is passed up; the body finishes directly, or later when s runs again
 * with invoked true and value holds the call's result.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Looper
import android.view.ActionMode
import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import java.util.Objects

/**
 * Suspend lambda shared by several call sites: [variant] selects the body,
 * [receiver] and [para] hold the captured values.
 */
class MultiSuspendLambda : o97, u33<Any?, Any?> {

    /**
     * Set just before each body's suspending call, so that when s runs again on resume it skips
     * setup and treats value as that call's result.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Fixed per instance; it picks the branch in both b and s, and values not matched there run
     * the BACKGROUND_TASK body.
     */
    @JvmField
    val variant: Byte
    /**
     * Mutable because START_PAGE_TITLE and PROXY_TYPE overwrite it in their first step, keeping
     * the string resolver or Refresher for the resumed step.
     */
    @JvmField
    var receiver: Any?
    @JvmField
    val para: Any?

    constructor(receiver: Any?, arg: Any?, prev: il1<Any?>?, variant: Byte) : super(1, prev) {
        this.variant = variant
        this.receiver = receiver
        this.para = arg
    }

    /**
     * Used by START_PAGE_TITLE and PROXY_TYPE, whose only input is para; receiver stays null until
     * their first step sets it.
     */
    constructor(arg: Any?, prev: il1<Any?>?, variant: Byte) : super(1, prev) {
        this.variant = variant
        this.para = arg
        this.receiver = null
    }

    /**
     * Casts value to the continuation and builds a new instance with the same captured values, so
     * each start gets its own invoked flag. The new instance is then run with the unit value.
     */
    override fun b(value: Any?): Any? {
        val unit = q28.a
        val prev = value as il1<Any?>?
        when (variant) {
            ANCHOR_UPDATE -> {
                return MultiSuspendLambda(receiver as ee?, para as k43?, prev, ANCHOR_UPDATE).s(unit)
            }
            ANCHOR_SETTLE -> {
                return MultiSuspendLambda(receiver as ee?, para as k43?, prev, ANCHOR_SETTLE).s(unit)
            }
            TEXT_TOOLBAR -> {
                return MultiSuspendLambda(receiver as rk?, para as vi7?, prev, TEXT_TOOLBAR).s(unit)
            }
            AWAIT_STATE -> {
                return MultiSuspendLambda(receiver as d50?, para as c50?, prev, AWAIT_STATE).s(unit)
            }
            // EXPORT_BOOKMARKS moved to BookmarkExportTask.kt.
            UPDATE_LIST -> {
                return MultiSuspendLambda(receiver as ActionDispatcher?, para as List<*>?, prev, UPDATE_LIST).s(unit)
            }
            PROCESS_INPUT -> {
                return MultiSuspendLambda(receiver as ActionDispatcher?, para as String?, prev, PROCESS_INPUT).s(unit)
            }
            EMIT_PENDING -> {
                return MultiSuspendLambda(receiver as uv2?, para as g66?, prev, EMIT_PENDING).s(unit)
            }
            START_PAGE_TITLE -> {
                return MultiSuspendLambda(para as BatchState?, prev, START_PAGE_TITLE).s(unit)
            }
            SET_START_PAGE -> {
                return MultiSuspendLambda(receiver as BatchState?, para as String?, prev, SET_START_PAGE).s(unit)
            }
            PROXY_SUBSCRIBE -> {
                return MultiSuspendLambda(receiver as ProxyImportMenu?, para as String?, prev, PROXY_SUBSCRIBE).s(unit)
            }
            SET_PROXY_PORT -> {
                return MultiSuspendLambda(receiver as Refresher?, para as Int?, prev, SET_PROXY_PORT).s(unit)
            }
            PROXY_TYPE -> {
                return MultiSuspendLambda(para as Refresher?, prev, PROXY_TYPE).s(unit)
            }
            SET_PROXY_HOST -> {
                return MultiSuspendLambda(receiver as Refresher?, para as String?, prev, SET_PROXY_HOST).s(unit)
            }
            // RESTORE_RECOVERY moved to RecoveryPasswordTask.kt.
            CAPTURE_KEYS -> {
                return MultiSuspendLambda(receiver as x48?, para as List<*>?, prev, CAPTURE_KEYS).s(unit)
            }
            else -> {
                // Every variant not listed above, including BACKGROUND_TASK, is rebuilt as
                // BACKGROUND_TASK with receiver and para cast to io8 and bn8.
                return MultiSuspendLambda(receiver as io8?, para as bn8?, prev, BACKGROUND_TASK).s(unit)
            }
        }
    }

    /**
     * Returns unit or a computed value when the body finishes, COROUTINE_SUSPENDED when the
     * awaited call suspends, and null after Checks2.fail or Checks2.failNull.
     */
    override fun s(value: Any?): Any? {
        val unit: Any? = q28.a
        val suspended: Any = gn1.COROUTINE_SUSPENDED
        when (variant) {
            ANCHOR_UPDATE -> {
                var result = unit
                // On resume value is only passed to vw2.a0. The first step hands a state reader
                // and a drag action to si1.H, and the body returns unit once that call completes.
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val state = receiver as ee
                    val readValue = StateValueLambda(state, 3)
                    val action = DragActionLambda(para as k43, state, null, 2)
                    invoked = true
                    if (si1.H(readValue, action, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Runs the drag action through hr1.F. Whether it finished directly or after a resume,
            // the code then checks whether the offset has reached an anchor.
            ANCHOR_SETTLE -> {
                val state = receiver as ee
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vw2.a0(value)
                } else {
                    vw2.a0(value)
                    val snapshot = StateFlowLambda(state, 2)
                    val action = DragActionLambda(para as k43, state, null, 3)
                    invoked = true
                    if (hr1.F(snapshot, action, this) == suspended) {
                        return suspended
                    }
                }
                // anchors.a picks a target for the current offset; a null target leaves the state
                // unchanged.
                val anchors = state.e()
                val offset = state.k0 as jw6
                // Example: an offset of 99.7 and a target position of 100 differ by 0.3, below
                // 0.5, so i0 and Z are both set to the target if state.Y accepts it; at 99.4
                // nothing changes.
                val target = anchors.a(offset.r())
                if (target != null) {
                    val position = state.e().c(target)
                    // Only settle when the offset has effectively reached the closest anchor
                    if (Math.abs(offset.r() - position) < 0.5f && (state.Y as u33<Any?, Any?>).b(target) as Boolean) {
                        (state.i0 as pw6<Any?>).value = target
                        (state.Z as pw6<Any?>).value = target
                    }
                }
                return unit
            }
            // Shows a floating action mode for the text and waits on the qk completion. The
            // cleanup after the wait runs whether it ended normally or with an error.
            TEXT_TOOLBAR -> {
                val toolbar = receiver as rk
                val status = toolbar.e
                val view = toolbar.a
                var failure: Throwable? = null
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        vw2.a0(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    vw2.a0(value)
                    val done = qk()
                    val item = para as vi7
                    val first = MenuActionLambda(toolbar, item, 0)
                    val second = MenuActionLambda(toolbar, item, 1)
                    // toolbar.b may swap the callback for its own; a null return keeps the
                    // original.
                    var callback = pk(done, first, second, view)
                    val transform = toolbar.b
                    if (transform != null) {
                        val replaced = transform.b(callback) as pk?
                        if (replaced != null) {
                            callback = replaced
                        }
                    }
                    // Off the view's own thread the action mode is started through a posted runnable
                    if (Looper.myLooper() !== view.handler?.looper) {
                        val show = ShowActionModeRunnable(toolbar, callback, done, 1)
                        // Kept in toolbar.i so the cleanup can remove this runnable if it has not
                        // run yet.
                        toolbar.i = show
                        view.post(show)
                    } else {
                        // If no action mode starts, the body returns at once, without waiting and
                        // without the cleanup below.
                        val mode = view.startActionMode(qv2(callback), ActionMode.TYPE_FLOATING) ?: return unit
                        toolbar.h = mode
                    }
                    // invoked is set inside the try, so a failure thrown by the await is kept in
                    // failure and still reaches the cleanup.
                    try {
                        invoked = true
                        if (done.a.p(this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup mirrors the start. Off the view's thread, the hide runnable is created
                // once, cached in toolbar.j and posted; on that thread the mode is finished
                // directly.
                status.a()
                if (Looper.myLooper() !== view.handler?.looper) {
                    var hide: Runnable? = toolbar.j
                    if (hide == null) {
                        hide = HideActionModeRunnable(toolbar, 4)
                        toolbar.j = hide
                    }
                    view.post(hide)
                } else {
                    toolbar.h?.finish()
                }
                val show = toolbar.i
                if (show != null) {
                    view.removeCallbacks(show)
                }
                // A failure from the wait is rethrown only after the mode is hidden and toolbar.h
                // is cleared.
                toolbar.h = null
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            // Publishes request into the holder while request.b is awaited. The holder is reset to
            // null afterwards, even when the wait failed, and only then is the failure rethrown.
            AWAIT_STATE -> {
                val request = para as c50
                val holder = (receiver as d50).c
                var failure: Throwable? = null
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        vw2.a0(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    vw2.a0(value)
                    try {
                        (holder as pw6<Any?>).value = request
                        invoked = true
                        if (request.b.p(this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                (holder as pw6<Any?>).value = null
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            // EXPORT_BOOKMARKS moved to BookmarkExportTask.kt.
            UPDATE_LIST -> {
                // Makes no suspending call. It repeats reading viewState.value and building a copy
                // with the new ItemList until flow.l returns true, then returns unit.
                var result = unit
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val flow = (receiver as ActionDispatcher).viewState
                    val list = para as List<*>
                    invoked = true
                    do {
                        val temp = flow.value
                    } while (!flow.l(temp, temp.copy(list = ItemList(list))))
                }
                return result
            }
            // Hands the input to processInput with this as continuation and returns unit once it
            // completes.
            PROCESS_INPUT -> {
                var result = unit
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val dispatcher = receiver as ActionDispatcher
                    val input = para as String
                    invoked = true
                    if (dispatcher.processInput(input, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Sends the pending value to the collector. pending.X is cleared only after that call
            // completes, whether on the first step or on resume.
            EMIT_PENDING -> {
                val pending = para as g66
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vw2.a0(value)
                } else {
                    vw2.a0(value)
                    val collector = receiver as uv2
                    // hr1.G marks an empty slot and is emitted as null
                    val marker = hr1.G
                    val current = pending.X
                    val item = if (current === marker) null else current
                    invoked = true
                    if (collector.i(item, this) == suspended) {
                        return suspended
                    }
                }
                pending.X = null
                return unit
            }
            // Reads the start page setting, which may suspend, and turns the three about: pages
            // into localized labels; any other string is returned unchanged.
            START_PAGE_TITLE -> {
                val strings: StringResolver
                val page: Any?
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the resolver comes from receiver, where the first step stored it,
                    // and value is the page string.
                    strings = receiver as StringResolver
                    vw2.a0(value)
                    page = value
                } else {
                    vw2.a0(value)
                    val state = para as BatchState
                    strings = state.strings as StringResolver
                    val startPage = (state.settings as Block).startPage
                    receiver = strings
                    invoked = true
                    page = startPage.get(this)
                    if (page == suspended) {
                        return suspended
                    }
                }
                val url = page as String
                return when (url) {
                    "about:home" -> strings.getString(R.string.action_homepage)
                    "about:blank" -> strings.getString(R.string.action_blank)
                    "about:bookmarks" -> strings.getString(R.string.action_bookmarks)
                    else -> url
                }
            }
            // Writes para to the start page setting and returns unit once the write completes.
            SET_START_PAGE -> {
                var result = unit
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val startPage = ((receiver as BatchState).settings as Block).startPage
                    val url = para as String
                    invoked = true
                    if (startPage.set(this, url) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Subscribes to para through the feed manager; the Int? that comes back, directly or
            // as value on resume, decides the message.
            PROXY_SUBSCRIBE -> {
                val menu = receiver as ProxyImportMenu
                val added: Any?
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vw2.a0(value)
                    added = value
                } else {
                    vw2.a0(value)
                    val feedManger = menu.feedManager
                    val subscribe = para as String
                    invoked = true
                    added = feedManger.subscribe(subscribe, this)
                    if (added == suspended) {
                        return suspended
                    }
                }
                // Example: 3 gives proxy_subscription_added formatted with 3, while null gives
                // proxy_subscription_failed; either message is wrapped in JoinedResult.
                val size = added as Int?
                val strings = menu.strings
                val message = if (size != null) {
                    strings.formatString(R.string.proxy_subscription_added, size)
                } else {
                    strings.getString(R.string.proxy_subscription_failed)
                }
                return JoinedResult(message)
            }
            // A null port goes to Checks2.failNull and the body returns null without setting
            // invoked; otherwise the port is written and the body returns unit.
            SET_PROXY_PORT -> {
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                        return unit
                    }
                    Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    vw2.a0(value)
                    val proxyPort = ((receiver as Refresher).settings as Block).proxyPort
                    val type = para as Int?
                    if (type != null) {
                        invoked = true
                        return if (proxyPort.set(this, type) == suspended) suspended else unit
                    }
                    Checks2.failNull("Required value was null.")
                }
                return null
            }
            // Reads the proxy type setting and maps it by ordinal: 0 to the HTTP label and 1 to
            // the SOCKS5 label. The mapping therefore follows the declaration order of
            // ProxyProtocol, and any other ordinal reaches UnreachableKt.unreachable.
            PROXY_TYPE -> {
                val resolver: Refresher
                val type: Any?
                if (invoked) {
                    if (!invoked) {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resolver = receiver as Refresher
                    vw2.a0(value)
                    type = value
                } else {
                    vw2.a0(value)
                    resolver = para as Refresher
                    val stateHolder = (resolver.settings as Block).proxyType
                    receiver = resolver
                    invoked = true
                    type = stateHolder.read(this)
                    if (type == suspended) {
                        return suspended
                    }
                }
                val protocol = type as ProxyProtocol
                val strings = resolver.strings as StringResolver
                val ordinal = protocol.ordinal
                if (ordinal == 0) {
                    return strings.getString(R.string.proxy_type_http)
                }
                if (ordinal == 1) {
                    return strings.getString(R.string.proxy_type_socks5)
                }
                UnreachableKt.unreachable()
                return null
            }
            // Stores the text of m47.X0 applied to para, not para itself, as the proxy host.
            SET_PROXY_HOST -> {
                var result = unit
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val proxyHost = ((receiver as Refresher).settings as Block).proxyHost
                    val host = m47.X0(para as String).toString()
                    invoked = true
                    if (proxyHost.set(this, host) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // RESTORE_RECOVERY moved to RecoveryPasswordTask.kt.
            CAPTURE_KEYS -> {
                // Adds the given capture request keys to the options of the r48.DEFAULT entry in
                // session.k, then passes the result of x48.j to session.m. That call's return,
                // suspended or not, is the body's result.
                val session = receiver as x48
                val configs = session.k
                val keys = para as List<*>
                val result: Any?
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                        result = value
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val loggable = b53.R("CXCP")
                    val tag = r48.DEFAULT
                    if (loggable) {
                        Objects.toString(tag)
                        Objects.toString(keys)
                    }
                    // A missing entry for the tag is created and stored first, so the cast below
                    // always has a config.
                    var current = configs.get(tag)
                    if (current == null) {
                        current = u48()
                        configs.put(tag, current)
                    }
                    val config = current as u48
                    val builder = OptionsBuilder(0)
                    // The new builder starts from the existing options, and each key is then
                    // turned by cv.i into an option passed to r.
                    builder.addOptions(config.a.options)
                    for (key in keys as Iterable<CaptureRequest.Key<*>>) {
                        val option = cv.i(key)
                        builder.options.r(option)
                    }
                    val options = sg4.K(config.b)
                    val set = lb1.S0(config.c as Iterable<*>)
                    val d = config.d
                    // The entry is replaced by a new u48 rather than changed in place; b and c are
                    // carried over through sg4.K and lb1.S0, and d is carried over directly.
                    configs.put(tag, u48(builder, options, set, d))
                    val merged = x48.j(session.k)
                    invoked = true
                    result = session.m(merged, null, this)
                }
                return result
            }
            else -> {
                // Runs a BackgroundTask built from receiver and para through xb0.Y with nf4.a, and
                // returns unit once that call completes.
                var result = unit
                if (invoked) {
                    if (invoked) {
                        vw2.a0(value)
                    } else {
                        Checks2.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vw2.a0(value)
                    val dispatcher = nf4.a
                    val recv = receiver as io8
                    val par1 = para as bn8
                    val task = BackgroundTask(recv, par1, null, 25)
                    invoked = true
                    if (xb0.Y(dispatcher, task, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }

    /**
     * Byte codes stored in variant. b keeps the same code when it rebuilds an instance, except
     * that unmatched codes become BACKGROUND_TASK.
     */
    companion object {
        private const val ANCHOR_UPDATE: Byte = 0
        private const val ANCHOR_SETTLE: Byte = 1
        private const val TEXT_TOOLBAR: Byte = 2
        private const val AWAIT_STATE: Byte = 3
        private const val EXPORT_BOOKMARKS: Byte = 4
        private const val UPDATE_LIST: Byte = 5
        private const val PROCESS_INPUT: Byte = 6
        private const val EMIT_PENDING: Byte = 7
        private const val START_PAGE_TITLE: Byte = 8
        private const val SET_START_PAGE: Byte = 9
        private const val PROXY_SUBSCRIBE: Byte = 10
        private const val SET_PROXY_PORT: Byte = 12
        private const val PROXY_TYPE: Byte = 13
        private const val SET_PROXY_HOST: Byte = 14
        private const val RESTORE_RECOVERY: Byte = 15
        private const val CAPTURE_KEYS: Byte = 16
        private const val BACKGROUND_TASK: Byte = 17
    }
}
