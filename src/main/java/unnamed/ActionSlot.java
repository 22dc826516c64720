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
                    Buttons.iconButton(action, null, false, null, null, (Function2<Object, Object, Object>) (iconComposer, iconChanged) -> {
                        Composer icon = (Composer) iconComposer;
                        fk3.c(ActivityExtensions.painter(R.drawable.ic_action_plus, 0, icon), ActivityExtensions.string(R.string.workspace_new, icon), null, 0L, icon, 8, 12);
                        return Unit.INSTANCE;
                    }, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ActionSlot kind " + kind);
        }
    }
}
