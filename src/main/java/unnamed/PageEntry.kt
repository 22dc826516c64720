package unnamed

/** A page to save for offline reading (PageLoader.enqueue); a blank title takes the page's own. */
data class PageEntry(
    val url: String,
    val title: String,
)
