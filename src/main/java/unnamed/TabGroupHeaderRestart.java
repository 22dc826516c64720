package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A tab group header's restart (TabGroupComposablesKt.TabGroupHeader), moved from ComposeLambda
 * (id 14; that merged file stays out of the build). TabRows.row = TabGroupHeader, TabModel =
 * TabGroupHeaderItem, Action = Function0 and CompletionState.updateChangedFlags =
 * RecomposeScopeImplKt.updateChangedFlags are renamed in place.
 */
public final class TabGroupHeaderRestart implements Function2<Object, Object, Object> {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor. flags is not stored, so the flags a callee sees come only from the
     * fixed values in invoke.
     */
    public TabGroupHeaderRestart(byte id, int flags, Object first, Object second, Object third, Object fourth) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = second;
        Object firstValue = first;
        Unit unit = Unit.INSTANCE;
                    Modifier modifier = (Modifier) firstValue;
                    TabGroupHeaderItem tabModel = (TabGroupHeaderItem) secondValue;
                    Function0 action = (Function0) thirdValue;
                    Callback2 callback = (Callback2) fourthValue;
                    Composer2 composer = (Composer2) composerArg;
                    ((Integer) changedArg).getClass();
                    TabGroupComposablesKt.TabGroupHeader(modifier, tabModel, action, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
    }
}
