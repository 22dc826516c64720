package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The site header's restart (PageComposables.SiteInfoRow), moved from ScreenComposable (kind 0;
 * that merged file stays out of the build). Composer2 = Composer, Action = Function0 and
 * ColorUtils.updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags are renamed in place.
 */
public final class SiteInfoRowRestart implements Function2<Object, Object, Object> {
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
    public SiteInfoRowRestart(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured0 = third;
        this.captured3 = fourth;
        this.captured4 = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String firstText = (String) this.captured1;
        String secondText = (String) this.captured2;
        Function0 firstAction = (Function0) this.captured0;
        Function0 secondAction = (Function0) this.captured3;
        Function0 thirdAction = (Function0) this.captured4;
        PageComposables.SiteInfoRow(firstText, secondText, firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
