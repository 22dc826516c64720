/*
 * Acts as a suspend function object whose invoke picks its behaviour by kind, casting the untyped
 * first, second and target fields to what that branch needs. Kinds 0 and 1 drive a SwipeState, and
 * kind 4 builds a text setting for the sync username. Kind 5 and the remaining kinds update a
 * RequestControl's parameters or its camera-control bundle.
 */
package unnamed

import com.zenveria.app.global.R

class SettingsCollector(
    private val first: Any?,
    private val second: Any?,
    private val target: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Serves branches that read only target, such as kind 4.
     */
    constructor(target: Any?, kind: Int) : this(null, null, target, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = first as SwipeState
                state.currentValueState.value = second
                val block = target as suspend (SwipeDragScope, Any?) -> Unit
                // The block receives the drag scope together with the anchors value read by the
                // lambda.
                restartable({ state.anchors }) { anchors -> block(state.dragScope, anchors) }
                Unit
            }
            1 -> {
                val value = second
                val state = first as SwipeState
                state.dragTargetState.value = value
                val block = target as suspend (SwipeDragScope, Any?) -> Unit
                // The lambda pairs the anchors with the drag target set just above.
                restartableWithTarget({ state.anchors to state.dragTargetState.value }) { inputs ->
                    block(state.dragScope, inputs)
                }
                // The drag and the state updates happen only when confirmValueChange accepts the
                // value. The drag goes to that value's anchor position using the last recorded
                // velocity, and then the value is marked as both current and settled.
                if (state.confirmValueChange(value)) {
                    val offset = state.anchors.positionOf(value)
                    state.dragScope.dragTo(offset, state.lastVelocityState.floatValue)
                    state.currentValueState.value = value
                    state.settledValueState.value = value
                }
                Unit
            }
            // Kinds 2 and 3 moved to SettingsCollectorRows.kt.
            4 -> {
                val sync = target as SyncSettingsSource
                val title = sync.strings.getString(R.string.sync_username)
                val label = sync.strings.getString(R.string.sync_username)
                val username = sync.account.loadUsername()
                // The title and label come from the same string resource, and the value shown is
                // the stored username.
                TextSetting(title, null, 2, label, username)
            }
            5 -> {
                val control = first as RequestControl
                // second is cast to the parameter map and target to the priority, applied under
                // RequestType.DEFAULT.
                control.applyParameters(
                    RequestType.DEFAULT,
                    second as Map<Any, Any>,
                    target as ParameterPriority
                )
            }
            else -> {
                val control = first as RequestControl
                CameraLog.isDebugEnabled("CXCP")
                val bundles = control.bundles
                val builder = ConfigBuilder()
                builder.insertAll(second as CaptureConfig)
                // Replaces the camera-control bundle with a copy of target's map, then merges all
                // bundles into the control's state.
                bundles[RequestType.CAMERA2_CAMERA_CONTROL] =
                    RequestBundle(builder, LinkedHashMap(target as Map<Any, Any>), null, 12)
                control.updateState(RequestControl.merge(control.bundles), null)
            }
        }
    }
}
