package unnamed

/**
 * One network filter rule in the common list syntax: "||host^" anchors a domain and its
 * subdomains, "|" anchors the start, "*" is a wildcard and "^" a separator; "$third-party" and
 * resource types ($script, $image, ...) narrow it. rawRule is the line as the list wrote it.
 */
class FilterRule(@JvmField val rawRule: String?) {
    private val pattern: Regex?
    private val thirdPartyOnly: Boolean
    private val types: Set<ResourceType>

    init {
        var body = rawRule.orEmpty().removePrefix("@@")
        val options = body.substringAfter('$', "")
        body = body.substringBefore('$')
        thirdPartyOnly = options.split(',').any { it == "third-party" }
        types = options.split(',').mapNotNull { option ->
            when (option) {
                "script" -> ResourceType.SCRIPT
                "image" -> ResourceType.IMAGE
                "stylesheet" -> ResourceType.STYLESHEET
                "font" -> ResourceType.FONT
                "media" -> ResourceType.MEDIA
                "xmlhttprequest" -> ResourceType.XMLHTTPREQUEST
                "websocket" -> ResourceType.WEBSOCKET
                "subdocument" -> ResourceType.SUBDOCUMENT
                else -> null
            }
        }.toSet()
        pattern = if (body.isEmpty()) null else Regex(toRegex(body), RegexOption.IGNORE_CASE)
    }

    fun matches(request: FilterRequest): Boolean {
        if (pattern == null) return false
        if (thirdPartyOnly && !request.thirdParty) return false
        if (types.isNotEmpty() && request.type !in types) return false
        return pattern.containsMatchIn(request.url)
    }

    private companion object {
        fun toRegex(body: String): String {
            val out = StringBuilder()
            var rest = body
            when {
                rest.startsWith("||") -> {
                    out.append("^[a-z][a-z0-9+.-]*://([^/?#]*\\.)?")
                    rest = rest.substring(2)
                }
                rest.startsWith("|") -> {
                    out.append('^')
                    rest = rest.substring(1)
                }
            }
            val anchoredEnd = rest.endsWith("|")
            if (anchoredEnd) rest = rest.dropLast(1)
            for (c in rest) {
                when (c) {
                    '*' -> out.append(".*")
                    '^' -> out.append("([^a-zA-Z0-9_.%-]|$)")
                    else -> out.append(Regex.escape(c.toString()))
                }
            }
            if (anchoredEnd) out.append('$')
            return out.toString()
        }
    }
}
