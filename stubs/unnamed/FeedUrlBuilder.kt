// Adapter: okhttp3.HttpUrl.Builder (kind 0) and the HttpUrl it builds (ParsedFeed), under the names FeedManager uses.
package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class FeedUrlBuilder(kind: Int) {
    private var parsed: HttpUrl? = null

    /** Throws IllegalArgumentException for text that is no http(s) address. */
    fun parse(base: HttpUrl?, input: String): FeedUrlBuilder {
        parsed = if (base == null) input.toHttpUrl() else requireNotNull(base.resolve(input)) { input }
        return this
    }

    fun build(): ParsedFeed = ParsedFeed(requireNotNull(parsed))
}

class ParsedFeed(private val httpUrl: HttpUrl) {
    val host: String get() = httpUrl.host
    val url: String get() = httpUrl.toString()
}
