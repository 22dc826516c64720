package unnamed

// The suggestion rows of the expanded search (LabelProvider): label is the shown text, url what a
// tap opens (for a search suggestion, the words to search).

/** A suggestion from the suggestion server. */
class SearchItem(private val label: String, private val url: String) : LabelProvider() {
    override fun label() = label
    override fun url() = url
}

/** An open tab whose title or address matches the text. */
class WebpageItem(private val label: String, private val url: String) : LabelProvider() {
    override fun label() = label
    override fun url() = url
}

/** A bookmark that matches the text. */
class BookmarkItem(private val label: String, private val url: String) : LabelProvider() {
    override fun label() = label
    override fun url() = url
}

/** A history entry that matches the text. */
class HistoryOptionsDialog(private val label: String, private val url: String) : LabelProvider() {
    override fun label() = label
    override fun url() = url
}
