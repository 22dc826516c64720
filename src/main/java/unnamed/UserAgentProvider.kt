package unnamed

import android.content.Context
import android.webkit.WebSettings

/** The WebView's own user agent, which mobile mode goes back to. */
class UserAgentProvider(@JvmField val context: Context) {
    fun defaultUserAgent(): String = WebSettings.getDefaultUserAgent(context)
}
