package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The cast slider's value change (kind 9): keeps the dragged fraction in the drag state. */
public final class FloatStateProvider implements Callback2 {
    public final MutableState state;
    public final byte kind;

    public FloatStateProvider(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fraction) {
        state.setValue(fraction);
        return Unit.INSTANCE;
    }
}
