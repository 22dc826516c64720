package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The page menu's contents that follow the window's state (TabUiState): kinds 3 and 5 are the
 * trailing marks of night mode and the desktop site, 4 the spaces item's (none shown), 6 and 7 the
 * add-bookmark and reader-mode buttons' contents. Kind 20 sets a state (the media hub's address field).
 * Kinds 11 and 12 open and close a tab group header's menu.
 */
public final class StateLambda implements Function0<Object>, Function1<Object, Object>, Function2<Object, Object, Object> {
    public final Object state;
    public final byte kind;

    public StateLambda(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        ((MutableState<Object>) state).setValue(kind == 11);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        ((MutableState<Object>) state).setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PageMenu.stateContent((TabUiState) state, kind, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
