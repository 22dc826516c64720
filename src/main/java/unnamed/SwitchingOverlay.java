package unnamed;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 7: the content of the switching cover (SwitchingCover), shown while the cover is visible.
 */
public final class SwitchingOverlay implements Function3<Object, Object, Object, Object> {
    public final String name;
    public final byte kind;

    public SwitchingOverlay(String name, BrowserActivity activity, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SwitchingOverlayKt.SwitchingCover(name, p53.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
