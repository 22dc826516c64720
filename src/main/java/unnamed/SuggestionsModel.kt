package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The expanded search's suggestions model (the screen's Browser): the texts typed into the search
 * field go into [sharedFlow] (SuspendTasks.query), and the search content turns each into the
 * suggestion rows of its sources (Pipeline): the window's open tabs, the suggestion server (the
 * suggestion source binding), the bookmarks and, once its store is built, the history.
 */
class SuggestionsModel(private val source: javax.inject.Provider<*>, @JvmField val tabs: TabModel, private val bookmarkStore: javax.inject.Provider<*>) {
    /** The model's own jobs: handing each typed text on (off the main thread). */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField val sharedFlow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The suggestion server's provider (the suggestion source binding), built on first use. */
    /** The bookmark store (the window's bookmarks binding), built on first use. */
    val bookmarks: BookmarkDao by lazy { bookmarkStore.get() as BookmarkDao }

    val provider: SuggestionProvider by lazy { (source.get() as ProviderWrapper).get() as SuggestionProvider }
}
