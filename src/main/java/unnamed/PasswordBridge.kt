package unnamed

import android.net.Uri
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * The app side of the page's password script. It remembers the main frame's origin and reply
 * channel (for filling) and keeps the last submitted sign-in in submitted, for the save prompt.
 * There is no password store in the app yet, so nothing is saved from here.
 */
class PasswordBridge(@JvmField val scripts: PasswordScripts) {
    @JvmField
    var origin: String? = null

    @JvmField
    var replyProxy: JavaScriptReplyProxy? = null

    @JvmField
    val submitted = MutableStateFlow<SavedCredential?>(null)

    fun onMessage(message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JavaScriptReplyProxy) {
        if (!isMainFrame) return
        val pageOrigin = sourceOrigin.toString()
        origin = pageOrigin
        this.replyProxy = replyProxy
        val data = try {
            JSONObject(message.data ?: return)
        } catch (e: JSONException) {
            return
        }
        if (data.optString("type") == "submit") {
            submitted.value = SavedCredential(pageOrigin, data.optString("username"), data.optString("password"))
        }
    }
}
