package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The one running cast, app-wide: its state (null when nothing is cast), the scope its network work
 * runs on, the poll that follows the renderer and the media proxy. Start is CastStart, connect is
 * CastConnect; the screen's controls call pause/play, seek, volume and stop here.
 */
object CastController {
    @JvmField
    val state = MutableStateFlow<CastState?>(null)

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    var pollJob: Job? = null

    @JvmField
    var proxyServer: MediaProxyServer? = null

    /** Starts the cast of request on device off the main thread, as choosing a renderer does. */
    @JvmStatic
    fun cast(context: Context, request: CastRequest, device: CastDevice): Job = scope.launch {
        CastConnect.connect({ CastStart.start(it as CastDevice, request, context) }, device)
    }

    /** Follows the renderer: starts the poll unless one runs. */
    @JvmStatic
    fun connect() {
        if (pollJob?.isActive != true) pollJob = poll()
    }

    /** Reads the renderer's transport state, position, duration and volume every second into the state. */
    @JvmStatic
    fun poll(): Job = scope.launch {
        while (isActive) {
            val current = state.value ?: break
            try {
                val transport = UpnpClient.getTransportInfo(current.device)
                val times = UpnpClient.getPositionInfo(current.device)
                val volume = UpnpClient.getVolume(current.device)
                val now = state.value
                if (now != null && now.session === current.session) {
                    state.value = CastState(now.device, now.session, transport, times.first as Long, times.second as Long, null, volume)
                }
            } catch (error: IOException) {
                // the renderer did not answer this time; the next round asks again
            }
            delay(1000L)
        }
    }

    /** Runs one control step on the renderer off the main thread, then reads its state again. */
    private fun control(step: (CastState) -> Unit) {
        val current = state.value ?: return
        scope.launch {
            try {
                step(current)
            } catch (error: IOException) {
                state.value = state.value?.let { CastState.copy(it, null, 0L, 0L, null, error.message, 15) }
                return@launch
            }
            pollJob?.cancel(null)
            pollJob = poll()
        }
    }

    /** Pauses a playing renderer, else plays. */
    @JvmStatic
    fun togglePause() = control { if (it.isPlaying) UpnpClient.pause(it.device) else UpnpClient.play(it.device) }

    @JvmStatic
    fun seek(position: Long) = control { CastSeek(position).invoke(it.device) }

    /** Changes the volume by delta, within 0..100. */
    @JvmStatic
    fun changeVolume(delta: Int) = control {
        UpnpClient.setVolume(it.device, ((it.volume ?: UpnpClient.getVolume(it.device) ?: 0) + delta).coerceIn(0, 100))
    }

    /** Ends the cast: the poll and the proxy stop, the state clears and the renderer is told to stop. */
    @JvmStatic
    fun stop() {
        val current = state.value
        pollJob?.cancel(null)
        pollJob = null
        proxyServer?.let {
            it.serverSocket?.close()
            (it.executor as ExecutorService).shutdownNow()
        }
        proxyServer = null
        state.value = null
        if (current != null) scope.launch { CastConnect.stopRenderer(current.device) }
    }
}
