/*
 * Animates owner's offset toward the position that gesture gives for value. The animation starts
 * from the current offset and takes zoomFactor and the download queue's config.
 */
package unnamed

public final class GestureZoomSuspend(
    val owner: GestureState,
    val zoomFactor: Float
) {

    public suspend fun invoke(zoomState: ZoomScope, gesture: GestureAnchors, value: Any?) {
        val d = gesture.offsetFor(value)
        // A NaN target offset skips the animation completely.
        if (!d.isNaN()) {
            val start = FloatHolder()
            val x = owner.offsetState as ProgressSetter
            // An unset current value starts the animation from zero
            start.value = if (java.lang.Float.isNaN(x.currentValue())) 0.0f else x.currentValue()
            // ZoomUpdate receives the same start holder, so it sees the starting value chosen
            // above.
            ProgressIndicator.animate(start.value, d, zoomFactor, ((owner.taskDispatcher as TaskDispatcher).payload as DownloadQueue).config, ZoomUpdate(zoomState, start, 0))
        }
    }
}
