package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Case 13: a page's favicon goes out on iconChannel (with its page URL) and its colour is picked. */
class IconUpdateTask(
    @JvmField val icon: Bitmap,
    @JvmField val client: BrowserChromeClient,
    @JvmField val view: WebView,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            13 -> {
                client.iconChannel.emit(kotlin.Pair(view.url, icon))
                client.processFavicon(icon)
            }
            else -> error("IconUpdateTask case $kind is not written")
        }
    }
}
