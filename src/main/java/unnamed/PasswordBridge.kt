package unnamed

import android.net.Uri
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat

/**
 * The app side of the page's password script: it remembers the main frame's origin and reply
 * channel, which fillCredentials posts a saved sign-in through. There is no password store in the
 * app yet, so submitted sign-ins are not kept.
 */
class PasswordBridge(@JvmField val scripts: PasswordScripts) {
    @JvmField
    var origin: String? = null

    @JvmField
    var replyProxy: JavaScriptReplyProxy? = null

    fun onMessage(message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JavaScriptReplyProxy) {
        if (!isMainFrame) return
        origin = sourceOrigin.toString()
        this.replyProxy = replyProxy
    }
}
