package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Click actions that store a choice, by case id. 28: a downloads filter chip selects its filter. */
public final class i4 implements s33 {
    private final Object choice;
    private final Object state;
    private final byte kind;

    public i4(Object choice, Object state, byte kind) {
        this.choice = choice;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MutableState) state).setValue(choice);
        return Unit.INSTANCE;
    }
}
