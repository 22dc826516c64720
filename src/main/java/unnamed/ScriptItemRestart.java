package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restarts of a user script's card (UserScriptComponents.ScriptHeader, kind 12) and of its
 * install page (ScriptDetails, kind 13), moved from ScreenComposable (case 12 and the default
 * branch; that merged file stays out of the build). scriptItem = ScriptHeader, scriptDetails =
 * ScriptDetails, UserScript = WebContext = ScriptMatch, SuspendProducer = Function1, Action =
 * Function0 and ColorUtils.updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags are
 * renamed in place.
 */
public final class ScriptItemRestart implements Function2<Object, Object, Object> {
    /**
     * 12 has its own case in invoke. Every other value, including the 13 set by the ScriptMatch
     * constructor, falls through to the default branch.
     */
    public final byte kind;
    /**
     * Each constructor fills the slots in its own order, and invoke casts them back by slot.
     */
    public final Object captured4;
    public final Object captured1;
    public final Object captured2;
    public final Object captured0;
    public final Object captured3;

    /**
     * Builds kind 13, which only the default branch handles (script details). The flags argument
     * is not stored.
     */
    public ScriptItemRestart(ScriptMatch webContext, String primaryText, String secondaryText, Function0 firstAction, Function0 secondAction, int flags) {
        this.kind = 13;
        this.captured4 = webContext;
        this.captured1 = primaryText;
        this.captured2 = secondaryText;
        this.captured0 = firstAction;
        this.captured3 = secondAction;
    }

    /**
     * The caller must choose a kind whose case reads the slots in this order. The flags argument
     * is not stored.
     */
    public ScriptItemRestart(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured0 = third;
        this.captured3 = fourth;
        this.captured4 = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UserScriptComponents.ScriptHeader((ScriptMatch) this.captured1, (Function1) this.captured2, (Function0) this.captured0, (Function0) this.captured3, (Function0) this.captured4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Handles kind 13 from the ScriptMatch constructor, and any other kind with no case of
            // its own.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UserScriptComponents.ScriptDetails((ScriptMatch) this.captured4, (String) this.captured1, (String) this.captured2, (Function0) this.captured0, (Function0) this.captured3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
