package unnamed

/**
 * One page VideoUrlResolver is asked to find a video on. title and page.name make up the saved
 * file's name; saveToDownloads asks for the file in the shared Downloads folder.
 */
data class ResolveTarget(
    @JvmField val page: Page,
    @JvmField val title: String,
    @JvmField val saveToDownloads: Boolean,
) {
    /** The page's address and its own name (may be empty). */
    data class Page(
        @JvmField val url: String,
        @JvmField val name: String,
    )
}
