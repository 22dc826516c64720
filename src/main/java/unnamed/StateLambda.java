package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The page menu's contents that follow the window's state (TabUiState): kinds 3 and 5 are the
 * trailing marks of night mode and the desktop site, 4 the spaces item's (none shown), 6 and 7 the
 * add-bookmark and reader-mode buttons' contents.
 */
public final class StateLambda implements Function2<Object, Object, Object> {
    public final TabUiState state;
    public final byte kind;

    public StateLambda(TabUiState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PageMenu.stateContent(state, kind, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
