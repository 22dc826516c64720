package unnamed

/** What a tab shows first: a URL to load, or a saved state to restore (SavedTabState). */
interface TabSource {
    suspend fun applyTo(controller: WebViewController)
}

/**
 * The tab source under the name another version's sources use (LocalFileWarningStep, PageLoadCoroutine):
 * [execute] is what the page runs when the controller loads it.
 */
interface Step : TabSource {
    suspend fun execute(session: WebViewController)

    override suspend fun applyTo(controller: WebViewController) = execute(controller)
}
