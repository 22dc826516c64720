/*
 * Routes flow values to a presenter. With kind 0, each value is a session event passed to the
 * presenter. Otherwise each value is a stream request handed to the launcher, with the HLS MIME
 * type or a null type. In fullscreen, the custom view is first cleared from the view state, and
 * the chrome client's callback is notified and dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class HlsStreamCollector(val player: BrowserPresenter, val session: WebViewController, val kind: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                player.handleSessionEvent(session, value as SessionEvent)
            }

            else -> {
                playStream(value as StreamRequest)
            }
        }
    }

    suspend fun playStream(stream: StreamRequest) {
        val s: String? = null

        val player = this.player
        if (!player.inFullscreen) {
            player.launcher.play(stream.url, if (stream.isHls) "application/x-mpegURL" else s, stream.title, stream.headers)
            return
        }
        // Leave the fullscreen custom view before starting playback
        val stateFlow = player.viewState
        // Retry until compareAndSet wins, so other fields written to the state concurrently are
        // kept and only customView is cleared.
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(customView = null))) {
                break
            }
        }

        val chromeClient = session.chromeClient()
        val callback = chromeClient.customViewCallback
        callback?.onCustomViewHidden()

        chromeClient.customViewCallback = null

        player.launcher.play(stream.url, if (stream.isHls) "application/x-mpegURL" else s, stream.title, stream.headers)
    }

}
