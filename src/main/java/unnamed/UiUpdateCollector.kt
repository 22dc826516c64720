/*
 * A flow collector whose kind byte selects how each value, together with the fixed target, is
 * applied to UI or state. Targets are stylus handwriting, refreshes, back-swipe state,
 * swipe-refresh enablement, camera status routing, cursor anchors, channel forwarding, progress,
 * navigation visibility and load-state dispatch. The target is cast for each kind, so a mismatched
 * kind and target fails with ClassCastException on the first emit. Kind 4, like any value not
 * listed, falls into the final branch.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenveria.app.IncognitoBrowserActivity
import kotlinx.coroutines.flow.FlowCollector

class UiUpdateCollector(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> ({ task: BookmarkTask ->
                if (Build.VERSION.SDK_INT >= 34) {
                    task.inputMethodManager().startStylusHandwriting(task.view as View)
                }
            }).invoke(target as BookmarkTask)
            1 -> ({ request: ExportRequest -> request.refresh() }).invoke(target as ExportRequest)
            2 -> ({ gesture: BackGesture, holder: SharedFlowHolder ->
                val side = when (gesture.swipeEdge) {
                    0 -> Side.Left
                    1 -> Side.Right
                    else -> Side.None
                }
                (holder.state as MutableState).value =
                    BackSwipeState(gesture.touchX, gesture.touchY, gesture.progress, side)
            }).invoke(value as BackGesture, target as SharedFlowHolder)
            3 -> ({ enabled: Boolean -> (target as SwipeRefreshLayout).isEnabled = enabled }).invoke(value as Boolean)
            5 -> {
                val status = value as CameraStatus
                val dispatcher = target as ActionDispatcher
                val flow = dispatcher.statusFlow
                // Updates and errors both go to statusFlow, a restart emits Unit on restartEvents,
                // and any other status is dropped.
                if (status is CameraStatusUpdate) {
                    flow.emit(status)
                } else if (status is CameraStatusError) {
                    flow.emit(status)
                } else if (status is CameraStatusRestart) {
                    dispatcher.restartEvents.emit(Unit)
                }
            }
            6 -> ({ info: CursorAnchorInfo ->
                val request = (target as CursorAnchorHolder).request
                request.inputMethodManager().updateCursorAnchorInfo(request.view as View, info)
            }).invoke(value as CursorAnchorInfo)
            7 -> {
                val forwarder = target as KeyEventForwarder
                // Refreshes only while the current state is not a DataStoreError.
                if (forwarder.state.current() !is DataStoreError) {
                    forwarder.refresh(true)
                }
            }
            8 -> {
                val sender = target as ChannelSender
                // Null values travel through the channel as a marker
                sender.channel.send(value ?: NullMarker.VALUE)
            }
            9 -> ({ holder: SessionHolder ->
                holder.value = value
                // Stores the value and then aborts collection, so only the first value is kept;
                // the exception carries this collector.
                throw CollectionAbortedException(this)
            }).invoke(target as SessionHolder)
            // Any Number is converted to Float before being set as progress.
            10 -> ({ progress: Float -> (target as TabLookup).indicator.setProgress(progress) }).invoke((value as Number).toFloat())
            11 -> ({ state: NavigationState ->
                state.isVisible.value = false
            }).invoke(target as NavigationState)
            else -> ({ state: LoadState, holder: StateHolderRef ->
                synchronized(holder.lock) {
                    if (state is LoadedState) {
                        // Loaded data is wrapped in a snapshot that becomes current and is
                        // re-dispatched as a new LoadedState; other states are dispatched
                        // unchanged.
                        StateSnapshot(state.data as StateSource).also { snapshot: StateSnapshot ->
                            holder.current = snapshot
                            holder.dispatch(LoadedState(snapshot))
                        }
                    } else {
                        holder.dispatch(state)
                    }
                }
            }).invoke(value as LoadState, target as StateHolderRef)
        }
    }
}
