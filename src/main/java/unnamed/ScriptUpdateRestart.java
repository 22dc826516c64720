package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The user-script update page's restart (UserScriptComponents.UpdateStatus), moved from
 * ComposeLambda (id 15; that merged file stays out of the build). Toolbars.toolbar =
 * UpdateStatus, ToolbarModel = ScriptUpdateState, Action = Function0, Callback2 = Function1,
 * Composer2 = Composer and CompletionState.updateChangedFlags =
 * RecomposeScopeImplKt.updateChangedFlags are renamed in place.
 */
public final class ScriptUpdateRestart implements Function2<Object, Object, Object> {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor. flags is not stored, so the flags a callee sees come only from the
     * fixed values in invoke.
     */
    public ScriptUpdateRestart(byte id, int flags, Object first, Object second, Object third, Object fourth) {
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
                    ScriptUpdateState toolbarModel = (ScriptUpdateState) firstValue;
                    PreferenceRepository preferences = (PreferenceRepository) secondValue;
                    Function0 action = (Function0) thirdValue;
                    Function1 callback = (Function1) fourthValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    UserScriptComponents.UpdateStatus(toolbarModel, preferences, action, callback, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
    }
}
