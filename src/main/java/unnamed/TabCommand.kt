package unnamed

import android.webkit.WebView

/** Work queued for a tab's WebView; commands run one by one once the view is ready. */
fun interface TabCommand {
    suspend fun run(view: WebView)
}
