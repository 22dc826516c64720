package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The tab card's restart (TabGroupComposablesKt.TabGroupCard), moved from ScreenComposable (kind
 * 11; that merged file stays out of the build). tabGroup = TabGroupCard, TextStyle = Modifier,
 * TabGroupModel = TabItem, Action = Function0 and ColorUtils.updateChangedFlags =
 * RecomposeScopeImplKt.updateChangedFlags are renamed in place.
 */
public final class TabGroupCardRestart implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Same slot mapping as the constructor above, and the caller must again choose a kind that
     * matches. The flags argument is not stored.
     */
    public TabGroupCardRestart(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured0 = third;
        this.captured3 = fourth;
        this.captured4 = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).getClass();
                TabGroupComposablesKt.TabGroupCard((Modifier) this.captured1, (TabItem) this.captured2, (Function0) this.captured0, (Function0) this.captured3, (Function0) this.captured4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
    }
}
