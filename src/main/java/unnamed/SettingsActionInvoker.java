/*
 * invoke reads its first argument as the Composer and requires an Integer second argument. It then
 * forwards the 27 stored values in field order to VaultScreen.vaultScreen, followed by that
 * composer and the flags from updateChangedFlags(65). The constructor copies its parameters into
 * the fields one to one.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stores every argument for VaultScreen.vaultScreen so n can repeat the call with a fresh
 * composer.
 */
public final class SettingsActionInvoker implements Function2 {

    /**
     * Field names run in lettered series (isEnabledA to C, actionB to I, sinkA to F, flagA to E),
     * and only their types show what they hold; repository, for example, holds a VaultMode.
     */
    public final VaultMode repository;
    public final ProfileRepository settings;
    public final PreferenceRepository scope;
    public final boolean isEnabledA;
    public final boolean isEnabledB;
    public final boolean isEnabledC;
    public final Function0 clickAction;
    public final Function1 sinkA;
    /**
     * nestedInvoker is the only Function2 field; it is passed on to vaultScreen and not called
     * here.
     */
    public final Function2 nestedInvoker;
    public final Function0 actionB;
    public final Function0 actionC;
    public final Function1 sinkB;
    public final Function0 actionD;
    public final Function1 sinkC;
    public final Function1 sinkD;
    public final Function1 sinkE;
    public final Function0 actionE;
    public final Function0 actionF;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final Function0 actionG;
    public final Function1 sinkF;
    public final Function0 actionH;
    public final Function0 actionI;
    public final boolean flagE;

    public SettingsActionInvoker(VaultMode repository, ProfileRepository settings, PreferenceRepository scope, boolean isEnabledA, boolean isEnabledB, boolean isEnabledC, Function0 clickAction, Function1 sinkA, Function2 nestedInvoker, Function0 actionB, Function0 actionC, Function1 sinkB, Function0 actionD, Function1 sinkC, Function1 sinkD, Function1 sinkE, Function0 actionE, Function0 actionF, boolean flagA, boolean flagB, boolean flagC, boolean flagD, Function0 actionG, Function1 sinkF, Function0 actionH, Function0 actionI, boolean flagE, int code) {
        this.repository = repository;
        this.settings = settings;
        this.scope = scope;
        this.isEnabledA = isEnabledA;
        this.isEnabledB = isEnabledB;
        this.isEnabledC = isEnabledC;
        this.clickAction = clickAction;
        this.sinkA = sinkA;
        this.nestedInvoker = nestedInvoker;
        this.actionB = actionB;
        this.actionC = actionC;
        this.sinkB = sinkB;
        this.actionD = actionD;
        this.sinkC = sinkC;
        this.sinkD = sinkD;
        this.sinkE = sinkE;
        this.actionE = actionE;
        this.actionF = actionF;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.actionG = actionG;
        this.sinkF = sinkF;
        this.actionH = actionH;
        this.actionI = actionI;
        this.flagE = flagE;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The same constant 65 is used on every call, so the flags passed on do not depend on b.
        int f0 = RecomposeScopeImplKt.updateChangedFlags(65);
        // Argument order must match renderSettings exactly. Many neighbouring parameters share a
        // type (Function0, Function1, boolean), so a swap still compiles.
        VaultScreen.vaultScreen(this.repository, this.settings, this.scope, this.isEnabledA, this.isEnabledB, this.isEnabledC, this.clickAction, this.sinkA, this.nestedInvoker, this.actionB, this.actionC, this.sinkB, this.actionD, this.sinkC, this.sinkD, this.sinkE, this.actionE, this.actionF, this.flagA, this.flagB, this.flagC, this.flagD, this.actionG, this.sinkF, this.actionH, this.actionI, this.flagE, composer, f0);
        return Unit.INSTANCE;
    }
}
