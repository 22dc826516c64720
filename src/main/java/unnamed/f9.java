package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Callbacks of one argument that set a state, by case id. 12-15: the download dialog's name, location list open, folder and remember toggle; 16: the downloads list's chosen group (null: every group); 24-26: the recovery password form's current, new and confirm fields. */
public final class f9 implements u33 {
    private final MutableState state;
    private final byte kind;

    public f9(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
