package unnamed

/** One request as the filter rules (CookieMatcher) see it; pageHost is null without a page. */
class FilterRequest(
    @JvmField val url: String,
    @JvmField val host: String,
    @JvmField val pageHost: String?,
    @JvmField val thirdParty: Boolean,
    @JvmField val type: ResourceType?,
) {
    /** Where the host starts in the url. */
    @JvmField
    val hostStart: Int = url.indexOf(host, ignoreCase = true).coerceAtLeast(0)
}
