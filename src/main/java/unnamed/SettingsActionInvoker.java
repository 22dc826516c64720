package unnamed;

/**
 * Stores every argument for VaultUiHelpers.renderSettings so n can repeat the call with a fresh
 * composer.
 */
public final class SettingsActionInvoker implements i43 {

    public final VaultMode repository;
    public final ProfileRepository settings;
    public final PreferenceRepository scope;
    public final boolean isEnabledA;
    public final boolean isEnabledB;
    public final boolean isEnabledC;
    public final Action clickAction;
    public final Callback2 sinkA;
    public final i43 nestedInvoker;
    public final Action actionB;
    public final Action actionC;
    public final Callback2 sinkB;
    public final Action actionD;
    public final Callback2 sinkC;
    public final Callback2 sinkD;
    public final Callback2 sinkE;
    public final Action actionE;
    public final Action actionF;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final Action actionG;
    public final Callback2 sinkF;
    public final Action actionH;
    public final Action actionI;
    public final boolean flagE;

    /**
     * The trailing code parameter is not stored. n always passes mz2.f0(65) in its place.
     */
    public SettingsActionInvoker(VaultMode repository, ProfileRepository settings, PreferenceRepository scope, boolean isEnabledA, boolean isEnabledB, boolean isEnabledC, Action clickAction, Callback2 sinkA, i43 nestedInvoker, Action actionB, Action actionC, Callback2 sinkB, Action actionD, Callback2 sinkC, Callback2 sinkD, Callback2 sinkE, Action actionE, Action actionF, boolean flagA, boolean flagB, boolean flagC, boolean flagD, Action actionG, Callback2 sinkF, Action actionH, Action actionI, boolean flagE, int code) {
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
    public final Object n(Object a, Object b) {
        // The second argument is only checked by the cast and getClass. A null value or a
        // non-Integer throws, and the value is otherwise ignored.
        Composer2 composer = (Composer2) a;
        ((Integer) b).getClass();
        int f0 = mz2.f0(65);
        // Argument order must match renderSettings exactly. Many neighbouring parameters share a
        // type (Action, Callback2, boolean), so a swap still compiles.
        VaultUiHelpers.renderSettings(this.repository, this.settings, this.scope, this.isEnabledA, this.isEnabledB, this.isEnabledC, this.clickAction, this.sinkA, this.nestedInvoker, this.actionB, this.actionC, this.sinkB, this.actionD, this.sinkC, this.sinkD, this.sinkE, this.actionE, this.actionF, this.flagA, this.flagB, this.flagC, this.flagD, this.actionG, this.sinkF, this.actionH, this.actionI, this.flagE, composer, f0);
        return q28.a;
    }
}
