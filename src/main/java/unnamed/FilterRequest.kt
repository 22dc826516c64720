package unnamed

/** One subresource request as the filter rules see it. */
class FilterRequest(
    @JvmField val url: String,
    host: String,
    pageHost: String?,
    @JvmField val thirdParty: Boolean,
    @JvmField val type: ResourceType?,
)
