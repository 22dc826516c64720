/*
 * Builds the transfer screen's composable content. An instance made with changed flags re-enters
 * transferScreen directly. The other instances draw the screen or its top bar when the composer
 * says the group must run, and skip the group otherwise.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zenveria.app.global.R;
import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The transfer screen's composables: kind 0 the window's content (the screen), kind 2 its top bar
 * (title and back); built with changed flags, the restart of transferScreen.
 */
public final class TransferContentLambda implements Function2<Object, Object, Object> {
    public final TransferActivity activity;
    public final int kind;
    /**
     * Read only when kind is -1; the byte constructor leaves it 0.
     */
    public final int changed;

    public TransferContentLambda(TransferActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    public TransferContentLambda(TransferActivity activity, int changed) {
        this.activity = activity;
        // -1 marks the restart instance, whose invoke ignores the changedArg passed in.
        this.kind = -1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer c = p53.wrap(composer);
        if (kind == -1) {
            // Bit 1 is ORed into the stored flags before updateChangedFlags; for example, changed
            // 0 passes updateChangedFlags(1).
            activity.transferScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c);
        } else if (!c.shouldExecute(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
            c.skipToGroupEnd();
        } else if (kind == 0) {
            activity.transferScreen(0, c);
        } else {
            // Any kind other than -1 and 0 reaches here; the back action wraps a reference to the
            // activity's finish().
            ToolScreens.backTopBar(R.string.transfer_title, (kotlin.jvm.functions.Function0) new ScreenCloseAction(0, activity, TransferActivity.class, "finish", "finish()V", 0, (byte) 27), p53.unwrap(c), 0);
        }
        return Unit.INSTANCE;
    }
}
