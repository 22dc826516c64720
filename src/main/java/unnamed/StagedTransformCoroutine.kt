/*
 * Runs one gesture over a GestureEventScope in a way fixed by the constructor used. Mode 0 waits
 * for the first down on the Initial pass and passes it, with its five stored values, to
 * handleGesture. Mode 1 moves pressScope through reset, press, and then release or cancel; those
 * steps run in scope, while onTap is called in the gesture coroutine itself. Only the fields set
 * by the chosen constructor are initialized, and the others stay unset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Gesture handler with two variants: mode 0 waits for the first down and hands it on to
 * [handleGesture]; mode 1 runs a press/tap cycle through [pressScope].
 */
class StagedTransformCoroutine : suspend (GestureEventScope) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as mode 1.
     */
    private val mode: Int
    private lateinit var serializer: SerializerFactory
    private lateinit var content: ContentLambda3
    private lateinit var transform: Function2<Any?, Any?, Any?>
    private lateinit var action: Action
    private lateinit var pointerTask: PointerTask
    private lateinit var scope: CoroutineScope
    private lateinit var onPress: suspend (PressScope, PointerPosition) -> Unit
    private lateinit var onTap: (PointerPosition) -> Unit
    private lateinit var pressScope: PressScope

    constructor(
        serializer: SerializerFactory,
        content: ContentLambda3,
        transform: Function2<Any?, Any?, Any?>,
        action: Action,
        pointerTask: PointerTask
    ) {
        mode = 0
        this.serializer = serializer
        this.content = content
        this.transform = transform
        this.action = action
        this.pointerTask = pointerTask
    }

    constructor(
        scope: CoroutineScope,
        onPress: suspend (PressScope, PointerPosition) -> Unit,
        onTap: (PointerPosition) -> Unit,
        pressScope: PressScope
    ) {
        mode = 1
        this.scope = scope
        this.onPress = onPress
        this.onTap = onTap
        this.pressScope = pressScope
    }

    override suspend fun invoke(value: GestureEventScope) {
        when (mode) {
            0 -> {
                val down = awaitDown(value, false, PointerPass.Initial)
                handleGesture(value, down, serializer, content, transform, action, pointerTask)
            }
            else -> {
                // Reset starts at once, before the down is awaited. Its job is kept so that each
                // later pressScope step is launched with it through launchAfter.
                val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    pressScope.reset()
                }
                val down = awaitDown(value)
                // Consuming the down marks it as handled for other pointer input handlers.
                down.consume()
                // Skip the press callback when the default no-op handler was passed
                if (onPress !== noPressHandler) {
                    launchAfter(scope, resetJob) {
                        onPress(pressScope, down.position)
                    }
                }
                // A null result means the gesture was cancelled rather than lifted. In that case
                // the press is cancelled and onTap is not called.
                val up = awaitUpOrCancel(value, PointerPass.Main)
                if (up == null) {
                    launchAfter(scope, resetJob) {
                        pressScope.cancel()
                    }
                } else {
                    up.consume()
                    launchAfter(scope, resetJob) {
                        pressScope.release()
                    }
                    // onTap gets the up position and runs here, not in scope.
                    onTap(up.position)
                }
            }
        }
    }
}
