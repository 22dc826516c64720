package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

// Follows one pressed pointer and collects the distinct item indices it passes over.
// When the pointer is released and at least four items were touched, their indices
// are joined into one string and passed to the callback.
class ItemCountCollector(
    private val visibleItems: SnapshotStateList<Int>,
    private val callback: Callback2,
    private val threshold: Float,
    private val stateHolder: MutableState2,
) {
    suspend fun collect(scope: PointerAwaitScope) {
        val pressInteraction = PointerInputUtil.awaitFirstPress(
            scope,
            3,
        )
        // The list is cleared at the start and again at the end, so each gesture starts empty.
        visibleItems.clear()
        val firstItem = PositionIndexer.indexAt(threshold, pressInteraction.position)
        if (firstItem != null) visibleItems.add(firstItem.toInt())
        stateHolder.setValue(pressInteraction.position)
        while (true) {
            val frame = scope.awaitEvent(PointerPass.Main)
            // Only the first pressed pointer is followed; the loop ends when it lifts or drops out
            // of the event.
            val update = frame.changes.firstOrNull { it.id == pressInteraction.id }
            if (update == null || !update.pressed) break
            stateHolder.setValue(update.position)
            val item = PositionIndexer.indexAt(threshold, update.position)
            // The contains check keeps indices distinct and in the order they were first touched.
            if (item != null && !visibleItems.contains(item.toInt())) visibleItems.add(item.toInt())
            update.consume()
        }
        // Null clears the tracked position once the pointer is up.
        stateHolder.setValue(null)
        // Gestures over fewer than four distinct items never reach the callback.
        if (visibleItems.size >= 4) {
            val labelRange = IndexLabel(
                5,
            )
            callback.call(
                visibleItems.joinToString(
                    "",
                    transform = labelRange,
                ),
            )
        }
        visibleItems.clear()
    }
}
