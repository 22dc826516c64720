/*
 * Turns filter-list text into an engine: a Builder takes lines one at a time through add, which
 * sends element-hiding lines to a SelectorIndex and parses each network line with networkRule into
 * a CookieMatcher, filed into one of five lists by its '@@' prefix and options; build then wraps
 * each list in a RuleIndex. Lines with an option networkRule does not know, or a regex that fails
 * to compile, are dropped rather than kept in a looser form.
 */
package unnamed

/**
 * The compiled filter lists (ContentSyncHolder.engine). Network rules: "$important" rules block
 * even where an allow rule matches, "@@" rules allow, the rest block. Page exceptions:
 * "@@...$document" lifts all filtering of a page, "@@...$generichide" (or "$elemhide") its generic
 * element hiding. [selectors] holds the element-hiding rules ("domains##selector", "#@#" exceptions).
 */
class FilterEngine(
    @JvmField val important: RuleIndex,
    @JvmField val block: RuleIndex,
    @JvmField val allow: RuleIndex,
    @JvmField val documentExceptions: RuleIndex,
    @JvmField val genericExceptions: RuleIndex,
    @JvmField val selectors: SelectorIndex,
) {
    /** Reads filter-list lines into an engine; comments, headers and extended cosmetic syntax are left out. */
    class Builder {
        private val important = ArrayList<CookieMatcher>()
        private val block = ArrayList<CookieMatcher>()
        private val allow = ArrayList<CookieMatcher>()
        private val documentExceptions = ArrayList<CookieMatcher>()
        private val genericExceptions = ArrayList<CookieMatcher>()
        private val selectors = SelectorIndex()

        fun add(raw: String) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("[")) return
            // '#@#' is tested first because an exception with an id selector also contains '##':
            // in 'site.example#@##ad' the exception is found and the selector is '#ad'.
            val exceptionAt = line.indexOf("#@#")
            val hidingAt = line.indexOf("##")
            when {
                exceptionAt >= 0 -> selectors.addException(line.substring(0, exceptionAt), line.substring(exceptionAt + 3).trim())
                hidingAt >= 0 -> selectors.add(line.substring(0, hidingAt), line.substring(hidingAt + 2).trim())
                line.contains("#?#") || line.contains("#$#") || line.startsWith("#") -> return
                else -> {
                    val exception = line.startsWith("@@")
                    val body = line.removePrefix("@@")
                    val regex = body.length > 2 && body.startsWith("/") && body.endsWith("/")
                    // A /regex/ body takes no options, so a '$' inside it stays in the pattern;
                    // with no '$' at all the option list is empty and the whole body is the
                    // pattern. Example: '||ads.example^$script,third-party' gives options [script,
                    // third-party] and pattern '||ads.example^'.
                    val options = if (regex) emptyList() else body.substringAfterLast('$', "").split(',').filter { it.isNotEmpty() }
                    val rule = networkRule(line, if (regex) body else body.substringBeforeLast('$'), options) ?: return
                    if (!exception) {
                        (if ("important" in options) important else block).add(rule)
                    } else if (PAGE_OPTIONS.any { it in options }) {
                        // An exception with a page option never reaches allow;
                        // '$document,elemhide' lands in both page lists, while '@@...$important'
                        // has no page option and counts as an ordinary allow rule.
                        if ("document" in options) documentExceptions.add(rule)
                        if (options.any { it != "document" && it in PAGE_OPTIONS }) genericExceptions.add(rule)
                    } else {
                        allow.add(rule)
                    }
                }
            }
        }

        /** The rule of one network line, or null when it has an option this engine doesn't know (it would block too much). */
        private fun networkRule(line: String, body: String, options: List<String>): CookieMatcher? {
            var typeMask = 0
            var notTypes = 0
            var thirdParty: Boolean? = null
            var ignoreCase = true
            var includeNames: List<String>? = null
            var excludeNames: List<String>? = null
            for (option in options) {
                val negated = option.startsWith("~")
                val name = option.removePrefix("~")
                val type = TYPES[name]
                when {
                    // A '~' option removes its type from the mask after all positive types are
                    // collected, so '$script,~script' matches no type.
                    type != null -> if (negated) notTypes = notTypes or type.mask else typeMask = typeMask or type.mask
                    name == "third-party" || name == "3p" -> thirdParty = !negated
                    // First-party means not third-party, so '~first-party' sets thirdParty true;
                    // when both options appear the later one wins.
                    name == "first-party" || name == "1p" -> thirdParty = negated
                    name == "match-case" -> ignoreCase = false
                    name.startsWith("domain=") -> {
                        // 'domain=a.example|~b.a.example' gives include [a.example] and exclude
                        // [b.a.example]; a list of only '~' names leaves include null.
                        val domains = name.substring(7).split('|').map { it.lowercase() }
                        includeNames = domains.filterNot { it.startsWith("~") }.ifEmpty { null }
                        excludeNames = domains.filter { it.startsWith("~") }.map { it.substring(1) }
                    }
                    name == "important" || name in PAGE_OPTIONS -> {}
                    else -> return null
                }
            }
            // No positive type means every type: the low bits, one per ResourceType entry, all
            // set; '$~image' thus matches everything but images.
            if (typeMask == 0) typeMask = (1 shl ResourceType.entries.size) - 1
            typeMask = typeMask and notTypes.inv()
            val hostOnly = body.startsWith("||")
            // A '|' start anchors the exact address start only when the body is not '||'; the
            // anchor is cut from the domain below, e.g. '||ads.example^' gives 'ads.example^'.
            val exactMatch = !hostOnly && body.startsWith("|")
            val regex = body.length > 2 && body.startsWith("/") && body.endsWith("/")
            val pattern = if (!regex) null else try {
                if (ignoreCase) Regex(body.substring(1, body.length - 1), RegexOption.IGNORE_CASE) else Regex(body.substring(1, body.length - 1))
            } catch (e: IllegalArgumentException) {
                return null
            }
            val domain = if (hostOnly) body.substring(2) else if (exactMatch) body.substring(1) else body
            return CookieMatcher(line, hostOnly, domain, hostOnly, exactMatch, ignoreCase, pattern, false, typeMask,
                thirdParty, includeNames, excludeNames, false, false, false)
        }

        fun build() = FilterEngine(RuleIndex(important), RuleIndex(block), RuleIndex(allow),
            RuleIndex(documentExceptions), RuleIndex(genericExceptions), selectors)
    }

    private companion object {
        val PAGE_OPTIONS = listOf("document", "generichide", "elemhide", "ghide", "ehide")
        val TYPES = mapOf(
            "script" to ResourceType.SCRIPT, "image" to ResourceType.IMAGE, "stylesheet" to ResourceType.STYLESHEET,
            "css" to ResourceType.STYLESHEET, "font" to ResourceType.FONT, "media" to ResourceType.MEDIA,
            "xmlhttprequest" to ResourceType.XMLHTTPREQUEST, "xhr" to ResourceType.XMLHTTPREQUEST,
            "websocket" to ResourceType.WEBSOCKET, "subdocument" to ResourceType.SUBDOCUMENT, "frame" to ResourceType.SUBDOCUMENT,
        )
    }
}
