package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The browser screen's copy of the app-wide browser state (StateModel), as Compose state: the
 * collector writes each new value into it and the screen recomposes.
 */
class StateSnapshot(initial: BrowserViewState) {
    var view: BrowserViewState by mutableStateOf(initial)

    /** Whether a page shows a video full screen. */
    @JvmField
    val state: kotlinx.coroutines.flow.StateFlow<Boolean> = initial.fullscreen
}

/** Kind 17: maps a StateModel value to the screen's StateSnapshot (built once per screen). */
class BrowserStateMapper(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = StateSnapshot(value as BrowserViewState)
}

/** Kind 8: writes a new StateModel value into the screen's StateSnapshot. */
class BrowserStateReducer(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(snapshot: Any?, value: Any?): Any? {
        (snapshot as StateSnapshot).view = value as BrowserViewState
        return Unit
    }
}

/** Kind 9: keeps [snapshot] up to date with [source] while the screen is shown. */
class BrowserStateCollector(
    private val source: kotlinx.coroutines.flow.Flow<*>,
    private val reducer: (Any?, Any?) -> Any?,
    private val snapshot: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.collect { reducer(snapshot, it) }
    }
}
