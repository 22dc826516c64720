package unnamed

import android.app.Activity
import android.net.Uri
import android.webkit.WebView

/**
 * Hands links to other apps (mail, intent: links, app links). suspended is set while the user
 * asked to keep every link in the browser.
 */
class ExternalLinkHandler(@JvmField val activity: Activity) {
    @JvmField
    var suspended = false

    @JvmField
    val intentLauncher: Any = IntentLauncher(activity)

    companion object {
        /**
         * Links the tab handles itself: intentHandlers maps a URL scheme to a Callback2 that takes
         * the link. Returns false when no handler claims the scheme, so the WebView loads it.
         */
        @JvmStatic
        fun handleInternally(view: WebView, link: String, intentHandlers: Map<*, *>?): Boolean {
            val scheme = Uri.parse(link).scheme?.lowercase() ?: return false
            val handler = intentHandlers?.get(scheme) as? Callback2 ?: return false
            handler.invoke(link)
            return true
        }
    }
}
