package unnamed;

import android.app.Activity;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of the switching cover while it is visible: case 7 of the merged Compose lambda
 * ScreenContentLambda (not built yet), moved here with its constructor. The cover takes the
 * switching_color extra (0 when there is none).
 */
public final class SwitchingOverlay implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;
    public final byte kind;

    public SwitchingOverlay(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        String host = (String) this.firstCapture;
        Activity activity = (BrowserActivity) this.secondCapture;
        AnimatedVisibilityScope hs = (AnimatedVisibilityScope) arg0;
        Composer c = (Composer) arg1;
        int i = (Integer) arg2;
        hs.getClass();
        if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
            // The color passed on is the switching_color intent extra, and 0 when that
            // extra is absent.
            int intExtra = activity.getIntent().getIntExtra("switching_color", 0);
            SharedUtils.switchingContent(host, intExtra, c, 0);
        } else {
            c.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
