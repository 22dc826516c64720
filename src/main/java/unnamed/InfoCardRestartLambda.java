/*
 * Re-invokes SpaceCards.RenderInfoCard when Compose restarts the card's scope. It passes back
 * every argument of the call that created this lambda, so the card is redrawn from the same values
 * and callbacks.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SpaceCards.RenderInfoCard: recomposes the card with the same arguments.
 */
public final class InfoCardRestartLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final String title;
    public final String id;
    public final Long timestamp;
    public final boolean checked;
    public final boolean selectable;
    public final s33 onClick;
    public final s33 onLongClick;
    /**
     * The changed mask of that call. invoke builds the restart flags from this value rather than
     * from the runtime's argument.
     */
    public final int changed;

    public InfoCardRestartLambda(int position, String title, String id, Long timestamp, boolean checked, boolean selectable, s33 onClick, s33 onLongClick, int changed) {
        this.position = position;
        this.title = title;
        this.id = id;
        this.timestamp = timestamp;
        this.checked = checked;
        this.selectable = selectable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    /**
     * The incoming flags are only cast, so a non-Integer fails with ClassCastException and null
     * with NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 0 forces the card to recompose; the other bits keep what the first call knew.
        SpaceCards.RenderInfoCard(position, title, id, timestamp, checked, selectable, onClick, onLongClick, (p53) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
