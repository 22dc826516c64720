package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Kind 5: the switching cover stays up briefly so the new space's first page can load behind
 * it, then fades out.
 */
class SwitchingOverlayEffect(
    private val visible: State<*>,
    sheetState: StateSnapshot,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Timed on the main looper (Dispatchers.Main posts the wake-up to it), as the window's
        // other timers are.
        withContext(Dispatchers.Main) { delay(1200) }
        @Suppress("UNCHECKED_CAST")
        (visible as MutableState<Boolean>).value = false
    }
}
