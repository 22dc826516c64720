/*
 * Calls the transfer screen's fileRow again with the item, click action, trailing content and
 * flags captured when the row was first composed; the composer arrives as the first argument and
 * the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the transfer screen's file row.
 */
public final class FileRowRestartLambda implements Function2<Object, Object, Object> {
    public final TransferActivity activity;
    public final TransferItem item;
    public final Action onClick;
    public final ComposeLambdaWrapper2 trailing;
    public final int changed;
    public final int defaults;

    public FileRowRestartLambda(TransferActivity activity, TransferItem item, Action onClick, ComposeLambdaWrapper2 trailing, int changed, int defaults) {
        this.activity = activity;
        this.item = item;
        this.onClick = onClick;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on the captured changed flags before the runtime's
        // updateChangedFlags adjusts them; defaults goes through as captured.
        activity.fileRow(item, onClick, trailing, p53.wrap(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
