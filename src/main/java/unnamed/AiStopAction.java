package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The AI box's stop: moved from ActivityActionTask (case 0) with its names renamed in place
 * (SearchStateHolder = AssistantModel, SuspendingSource = Job, ValueFlow = MutableStateFlow,
 * SearchState.copyWith(value, null, null, false, SearchPhase.IDLE, false, null, 23) = AiChatState.idle).
 */
public final class AiStopAction implements Function0<Unit> {
    public final AssistantModel target;

    public AiStopAction(AssistantModel target) {
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AssistantModel holder = target;
        Job searchJob = holder.searchJob;
        // Cancel the running search first so it cannot publish results after the state
        // is reset to idle.
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        MutableStateFlow state = holder.state;
        Object value;
        // Retry until the state is swapped for an idle copy without a concurrent change
        while (!state.compareAndSet(value = state.getValue(), ((AiChatState) value).idle())) {}
        return unit;
    }
}
