package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restarts of the user-script pages' address dialog (UserScriptComponents.ScriptTabs, variant
 * 20) and info rows (InfoRow, variant 21), moved from ComposeLambdaAdapter (cases 20 and 21; that
 * merged file stays out of the build). ScriptActions = ScriptTabs, ScriptDependencies = InfoRow,
 * Action = Function0, Callback2 = Function1, Composer2 = Composer and ColorUtils.updateChangedFlags
 * = RecomposeScopeImplKt.updateChangedFlags are renamed in place.
 */
public final class ScriptPartsRestart implements Function2<Object, Object, Object> {
    public final byte variant;
    public final Object first;
    public final Object second;

    /**
     * The int argument is not stored; only the two objects and the variant are kept.
     */
    public ScriptPartsRestart(Object obj, Object obj2, int i, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj3 = this.first;
        switch (this.variant) {
            case 20:
                {
                    Function0 currentUser = (Function0) obj3;
                    Function1 onPasswordChange = (Function1) obj;
                    Composer $composer15 = (Composer) a0;
                    UserScriptComponents.ScriptTabs(currentUser, onPasswordChange, $composer15, RecomposeScopeImplKt.updateChangedFlags(7));
                    return unit;
                }
            // Variant 21; no other variant is built here.
            default:
                {
                    String sourceName = (String) obj3;
                    List dependencies = (List) obj;
                    Composer $composer16 = (Composer) a0;
                    UserScriptComponents.InfoRow(sourceName, dependencies, $composer16, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
