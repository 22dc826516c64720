/*
 * Re-runs one of two TransferActivity composables with the text and flags captured at
 * construction, as a restart callback that is handed a fresh composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the transfer screen's text composables: kind 0 secondaryText, 1 infoCard.
 */
public final class TextRestartLambda implements Function2<Object, Object, Object> {
    public final TransferActivity activity;
    public final String text;
    public final int changed;
    public final byte kind;

    public TextRestartLambda(TransferActivity activity, String text, int changed, byte kind) {
        this.activity = activity;
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORs in bit 0, the force bit the composable checks, so the restarted call runs instead of
        // skipping, then lets updateChangedFlags adjust the saved bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Any kind other than 0 goes to infoCard, not only 1.
        if (kind == 0) {
            activity.secondaryText(text, p53.wrap(composer), flags);
        } else {
            activity.infoCard(text, p53.wrap(composer), flags);
        }
        return Unit.INSTANCE;
    }
}
