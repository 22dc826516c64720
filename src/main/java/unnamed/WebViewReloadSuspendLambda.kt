/*
 * Page 0 emits startUrl on urlFlow at once; any other page waits RELOAD_DELAY_MILLIS and then
 * hands startUrl to consumePendingUrl if webView is non-null.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend inline fun WebPageController.webViewReload(rawPage: Byte, startUrl: String) {
    if (rawPage.toInt() == 0) {
        urlFlow.emit(startUrl)
    } else {
        delay(WebPageController.RELOAD_DELAY_MILLIS)
        webView?.let { currentView ->
            consumePendingUrl(currentView, startUrl)
        }
    }
}
