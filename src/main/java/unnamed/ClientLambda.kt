package unnamed

import java.io.File

/**
 * The folders a WebView client serves file: URLs from: case 1 the page assets, case 2 the
 * error pages (both under the app's files folder).
 */
class ClientLambda(@JvmField val client: BrowserWebViewClient, @JvmField val kind: Byte) : () -> File {
    override fun invoke(): File = when (kind.toInt()) {
        1 -> File(client.application.filesDir, "page_assets")
        2 -> File(client.application.filesDir, "error_pages")
        else -> error("ClientLambda case $kind is not written")
    }
}
