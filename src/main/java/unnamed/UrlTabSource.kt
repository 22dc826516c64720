package unnamed

/** A tab opened on a URL: the controller loads it (rewritten by the client where it applies). */
class UrlTabSource(@JvmField val url: String) : TabSource {
    override suspend fun applyTo(controller: WebViewController) {
        controller.loadUrl(url)
    }
}
