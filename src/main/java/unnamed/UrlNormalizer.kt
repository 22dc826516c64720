package unnamed

import android.net.Uri

object UrlNormalizer {
    /**
     * A URL without what an https upgrade changes, so the http and https forms of one address
     * compare equal: no scheme, no default port, a lower-case host and no trailing slash.
     * "http://Example.com:80/a/" and "https://example.com/a" both give "example.com/a".
     */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val uri = Uri.parse(url.trim())
        val host = uri.host?.lowercase() ?: return url.trim().trimEnd('/')
        val port = if (uri.port == -1 || uri.port == 80 || uri.port == 443) "" else ":" + uri.port
        val path = uri.encodedPath.orEmpty().trimEnd('/')
        val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
        return host + port + path + query
    }
}
