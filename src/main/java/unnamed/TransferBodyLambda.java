package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import com.zenveria.app.transfer.TransferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The transfer screen's body under its top bar (ToolScreens.transferBody): the address card and
 * the offered and received files.
 */
public final class TransferBodyLambda implements Function3<Object, Object, Object, Object> {
    public final TransferActivity activity;

    public TransferBodyLambda(TransferActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        Composer c = p53.wrap(composer);
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 0x13) != 0x12)) {
            ToolScreens.transferBody(activity, (PaddingValues) padding, p53.unwrap(c), 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
