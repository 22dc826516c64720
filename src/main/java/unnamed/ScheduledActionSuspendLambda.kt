/*
 * Wraps the raw value from result in an ObservableValue and passes it to action with target.
 */
package unnamed

internal suspend fun scheduledAction(
    action: suspend (EventTarget, ObservableValue) -> Unit,
    target: EventTarget,
    result: ResultRef,
) {
    action(target, ObservableValue(result.rawValue))
}
