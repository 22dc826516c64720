package unnamed;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable slots that hold one action, chosen by kind. Kind 16 is the navigation icon of the
 * spaces list's top bar (SpacesTopBar): a back button that runs the action.
 */
public final class ActionContent implements Function2<Object, Object, Object> {
    public final s33 action;
    public final byte kind;

    public ActionContent(s33 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 16:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon is the back arrow with its label (IconContent case 14).
                    Buttons.iconButton(action, null, false, null, null, fi4.P(1216839436, new IconContent((byte) 14), composer), composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ActionContent kind " + kind);
        }
    }
}
