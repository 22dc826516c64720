package unnamed

import android.content.Intent
import com.zenveria.app.userscript.manager.UserScriptsActivity
import android.net.http.SslError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Case 20 (a certificate error): marks the page insecure and reports the error on sslEvents.
 * Case 19 (a ".user.js" link): opens the user-script screen on its install page for the link.
 */
class EventTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            20 -> {
                val client = second as BrowserWebViewClient
                client.schemeState.value = HttpScheme.INSECURE
                client.sslEvents.emit(first as SslError)
            }
            19 -> (first as BrowserWebViewClient).webView?.let { view ->
                view.context.startActivity(Intent(view.context, UserScriptsActivity::class.java).putExtra("install_url", second.toString()))
            }
            else -> error("EventTask case $kind is not written")
        }
    }
}
