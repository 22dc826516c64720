package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import com.zenveria.app.media.cast.CastActivity

/** Runs a composable body with the composer the runtime handed to a lambda of the code. */
@Suppress("UNCHECKED_CAST")
private fun runBody(body: @Composable () -> Unit, composer: Any?, changed: Any?): Any? {
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), changed as Int)
    return Unit
}

/**
 * The cast screen's root content (kind 0): the card of renderContainer around the active-cast
 * controls when the running cast is this screen's request (or the screen has none), else around
 * the search. With flags it is renderScreen's restart block.
 */
class CastScreenContent private constructor(private val activity: CastActivity, private val kind: Byte, private val flags: Int) : (Any?, Any?) -> Any? {
    constructor(activity: CastActivity, kind: Byte) : this(activity, kind, -1)
    constructor(activity: CastActivity, flags: Int) : this(activity, -1, flags)

    private val screen: @Composable () -> Unit = {
        val state by CastController.state.collectAsState()
        val current = state
        val request = activity.currentSession
        if (current != null && (request == null || current.session.id == request.id)) {
            activity.renderSessionInfo(current, p53.wrap(currentComposer), 0)
        } else {
            activity.renderScreen(0, p53.wrap(currentComposer))
        }
    }

    private val screenBody = object : (Any?, Any?) -> Any? {
        override fun invoke(composer: Any?, changed: Any?): Any? = runBody(screen, composer, changed)
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 0) {
            activity.renderContainer(ComposeLambdaWrapper2(-1330431370, true, screenBody), p53.wrap(composer), 0)
        } else {
            activity.renderScreen(flags or 1, p53.wrap(composer))
        }
        return Unit
    }
}

/** Restart blocks of the cast screen: kind 9 renderSessionInfo(castState), kind 11 renderContainer(content). */
class ContentCallback(private val activity: CastActivity, private val value: Any, private val flags: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 9) {
            activity.renderSessionInfo(value as CastState, p53.wrap(composer), flags or 1)
        } else {
            activity.renderContainer(value as ComposeLambdaWrapper2, p53.wrap(composer), flags or 1)
        }
        return Unit
    }
}

/** renderStatusText's restart block. */
class StatusTextCallback(private val activity: CastActivity, private val message: String, private val showProgress: Boolean, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        activity.renderStatusText(message, showProgress, p53.wrap(composer), flags or 1)
        return Unit
    }
}

/** The card's body (kind 1): the screen's content in a padded column. */
class ComposeBlock(private val content: ComposeLambdaWrapper2, @Suppress("unused") private val kind: Byte) : (Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) { content.invoke(currentComposer, 0) }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? = runBody(body, composer, changed)
}

/** The play/pause button's icon (kind 7): pause while the renderer plays, else play. */
class CastPlayPauseIcon(private val castState: CastState, @Suppress("unused") private val kind: Byte) : (Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        if (castState.isPlaying) {
            Icon(painterResource(R.drawable.ic_media_pause), stringResource(R.string.cast_pause))
        } else {
            Icon(painterResource(R.drawable.ic_media_play), stringResource(R.string.cast_play))
        }
    }

    // castState is a plain field, not a state the composer reads: the remembered lambda that calls this
    // passes "unchanged" when only this block is new, which would skip the body and keep the old icon.
    override fun invoke(composer: Any?, changed: Any?): Any? = runBody(body, composer, 0)
}

/** The cast screen's fixed button contents. */
object CastContents {
    @JvmField val cancelContent: @Composable () -> Unit = { Text(stringResource(R.string.action_cancel)) }
    @JvmField val searchAgainContent: @Composable () -> Unit = { Text(stringResource(R.string.cast_search_again)) }
    @JvmField val rewindContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.player_back_15)) }
    @JvmField val forwardContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_action_forward), stringResource(R.string.player_forward_15)) }
    @JvmField val volumeDownContent: @Composable () -> Unit = { Text(stringResource(R.string.cast_volume_down)) }
    @JvmField val volumeUpContent: @Composable () -> Unit = { Text(stringResource(R.string.cast_volume_up)) }
    @JvmField val closeContent: @Composable () -> Unit = { Text(stringResource(R.string.cast_close)) }
    @JvmField val stopContent: @Composable () -> Unit = { Text(stringResource(R.string.cast_stop)) }
}

/**
 * The screen's request and stop: kind 0 reads the request from the intent (data, type, the title
 * extra and the Bundle extra "headers", as castIntent writes them; null without data), kind 1 stops
 * the cast and closes the screen.
 */
class SessionLookup(private val activity: CastActivity, private val kind: Byte) : Action<Any?> {
    override fun invoke(): Any? {
        if (kind.toInt() == 1) {
            CastController.stop()
            activity.finish()
            return Unit
        }
        val intent = activity.intent
        val uri: Uri = intent.data ?: return null
        val bundle: Bundle? = intent.getBundleExtra("headers")
        val headers = bundle?.keySet()?.associateWith { bundle.getString(it).orEmpty() } ?: emptyMap()
        return CastRequest(uri.toString(), intent.getStringExtra("title") ?: uri.lastPathSegment.orEmpty(), uri, intent.type, headers)
    }
}

/** A tap on a found renderer (kind 21): casts the screen's request to it, connecting until the start ends. */
class DeviceSelector(private val activity: CastActivity, private val device: CastDevice, @Suppress("unused") private val kind: Byte) : Action<Any?> {
    override fun invoke(): Any? {
        val request = activity.currentSession ?: return Unit
        activity.connecting.value = true
        CastController.cast(activity, request, device).invokeOnCompletion { activity.connecting.value = false }
        return Unit
    }
}

/** The local-network permission's answer (kind 7): searches once it is granted. */
class PermissionCallback(private val activity: CastActivity, @Suppress("unused") private val kind: Byte) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) activity.startSearch()
    }
}
