package unnamed

/** Reads request headers by name ignoring case; a missing header reads as "". */
class HeaderLookup(@JvmField val headers: Map<*, *>, @JvmField val kind: Byte) {
    fun get(name: String): String {
        for ((key, value) in headers) {
            if (key is String && key.equals(name, ignoreCase = true)) return value?.toString().orEmpty()
        }
        return ""
    }
}
