package unnamed

import android.net.Uri
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The app side of the page's password script: it remembers the main frame's origin and reply
 * channel, which fillCredentials posts a saved sign-in through. A submitted sign-in is kept in the
 * saved-password store (PasswordRepository.saveSignIn); when the script is ready, the site's first
 * saved sign-in is handed to [fill] (the tab's fillCredentials).
 */
class PasswordBridge(@JvmField val scripts: PasswordScripts) {
    @JvmField
    var origin: String? = null

    @JvmField
    var replyProxy: JavaScriptReplyProxy? = null

    @JvmField
    var fill: ((SavedCredential) -> Unit)? = null

    fun onMessage(message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JavaScriptReplyProxy) {
        if (!isMainFrame) return
        val origin = sourceOrigin.toString()
        this.origin = origin
        this.replyProxy = replyProxy
        val data = try {
            JSONObject(message.data ?: return)
        } catch (e: JSONException) {
            return
        }
        when (data.optString("type")) {
            "submit" -> scripts.scope.launch(Dispatchers.Main) {
                scripts.repository.saveSignIn(origin, data.optString("username"), data.optString("password"))
            }
            "ready" -> scripts.scope.launch(Dispatchers.Main) {
                scripts.repository.signInsFor(origin).firstOrNull()?.let { fill?.invoke(it) }
            }
        }
    }
}
