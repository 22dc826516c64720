// Adapter: a pointer input's events (androidx.compose.ui.input.pointer) as the pattern input awaits them: PointerAwaitScope.awaitEvent = awaitPointerEvent, PointerInputUtil.awaitFirstPress = awaitFirstDown, PointerPass = PointerEventPass. The events are handed over through a channel, as the library's own scope may only be awaited from its own extension lambdas.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

typealias PointerPass = PointerEventPass

class PointerAwaitScope(private val events: ReceiveChannel<PointerEvent>) {
    suspend fun awaitEvent(pass: PointerEventPass): PointerEvent = events.receive()
}

object PointerInputUtil {
    /** awaitFirstDown with its defaults (the mask): the first event in which every pointer went down. */
    suspend fun awaitFirstPress(scope: PointerAwaitScope, defaults: Int): PointerInputChange {
        while (true) {
            val event = scope.awaitEvent(PointerEventPass.Main)
            if (event.changes.all { it.changedToDown() }) return event.changes[0]
        }
    }
}

/** Runs [block] for one gesture after another over the pointer input's events. */
suspend fun PointerInputScope.awaitEachPointerGesture(block: suspend (PointerAwaitScope) -> Unit) {
    val events = Channel<PointerEvent>(Channel.UNLIMITED)
    coroutineScope {
        // Started at once, so the gesture's first event (the press) already finds it waiting.
        launch(start = CoroutineStart.UNDISPATCHED) { awaitPointerEventScope { while (true) events.trySend(awaitPointerEvent()) } }
        val scope = PointerAwaitScope(events)
        while (true) block(scope)
    }
}
