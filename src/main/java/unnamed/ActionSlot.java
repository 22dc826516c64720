package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Action slots of top bars (RowScope content) that hold one action, chosen by kind. Kind 3 is the
 * spaces list's (SpacesTopBar): a button that creates a new space.
 */
public final class ActionSlot implements Function3<Object, Object, Object, Object> {
    public final s33 action;
    public final byte kind;

    public ActionSlot(s33 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 3:
                // The row scope is not read, so only the composer's own bits decide the skip.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The plus sign (IconContent case 9).
                    Buttons.iconButton(action, null, false, null, null, fi4.P(-1797364281, new IconContent((byte) 9), composer), composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ActionSlot kind " + kind);
        }
    }
}
