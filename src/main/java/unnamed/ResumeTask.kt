package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1 (onResume): a window without tabs gets the last session's tabs back (with their pages' states), or the home page
 * the settings name when there is none (incognito and web app windows start empty, so they get the
 * home page, and so does every window while the advanced page's "Restore tabs" is off).
 */
class ResumeTask(
    private val presenter: BrowserPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                val tabs = presenter.tabs
                if (tabs.list.isNotEmpty()) return
                val restore = presenter.application.getSharedPreferences("advanced", 0).getBoolean("restore", true)
                val saved = if (presenter.incognito || presenter.webApp || !restore) emptyList() else presenter.sessionStore.load()
                if (saved.isEmpty()) {
                    OpenHomeTask(presenter).invoke(scope)
                } else {
                    // A tab with its saved page state comes back as the first commit's SavedTabState (its history).
                    val states = presenter.sessionStore.loadStates()
                    saved.forEachIndexed { i, url ->
                        val state = states.getOrNull(i)
                        if (state == null || state.isEmpty) tabs.open(url) else tabs.open(SavedTabState(url, null, state))
                    }
                }
            }
            else -> throw IllegalArgumentException("ResumeTask kind $kind")
        }
    }
}
