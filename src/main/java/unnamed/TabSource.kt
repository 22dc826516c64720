package unnamed

/** What a tab shows first: a URL to load, or a saved state to restore (SavedTabState). */
interface TabSource {
    suspend fun applyTo(controller: WebViewController)
}
