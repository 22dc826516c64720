package unnamed

/** One subresource request as the filter rules see it. */
class FilterRequest(
    @JvmField val url: String,
    @JvmField val host: String,
    @JvmField val pageHost: String?,
    @JvmField val thirdParty: Boolean,
    @JvmField val type: ResourceType?,
)
