package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The vault's unlock button content (a button's row scope): a spinner while the check runs, the
 * vault_unlock label otherwise. Moved from ToolbarContent (its default case; VaultScreen's unlock
 * screen builds it as UnlockLabelLambdas(busy, 5), and 5 is a kind the merged class sends to that
 * case; the merged file stays out of the build), with its names renamed in place as in
 * AiFieldDecoration (Composer2 = Composer, MutableState2 = MutableState, ButtonContentScope =
 * RowScope, ColorPalette.DEFAULT = Modifier.Companion, start/endReplaceableGroup =
 * start/endReplaceGroup, ProgressIndicatorKt.CircularProgress = CastCompose.circular, TextKt.Text =
 * Texts.text, ActivityExtensions.stringResource = ActivityExtensions.string).
 */
public final class UnlockLabelLambdas implements Function3<Object, Object, Object, Object> {
    public final MutableState state;
    public final byte variant;

    public UnlockLabelLambdas(MutableState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        MutableState state = this.state;
                RowScope buttonScope = (RowScope) receiver;
                Composer composer6 = p53.wrap(composerArg);
                int intValue6 = ((Integer) changedArg).intValue();
                buttonScope.getClass();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Spinner while busy, label otherwise
                    if (((Boolean) state.getValue()).booleanValue()) {
                        composer6.startReplaceGroup(1604049791);
                        // This spinner replaces the label, so the button shows exactly one of the
                        // two at any time.
                        CastCompose.circular(SizeModifiers.size(Modifier.Companion, 18.0f), 0L, 2.0f, 0L, 0, 0.0f, composer6, 390, 58);
                        composer6.endReplaceGroup(false);
                    } else {
                        composer6.startReplaceGroup(1604205597);
                        Texts.text(ActivityExtensions.string(R.string.vault_unlock, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                        composer6.endReplaceGroup(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
