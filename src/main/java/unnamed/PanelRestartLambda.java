package unnamed;

import com.zenveria.app.media.player.MediaHubActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The media hub panel's restart (moved from ComposeLambdaAdapter case 0): composes the panel
 * again over the same history.
 */
public final class PanelRestartLambda implements Function2 {
    public final MediaHubActivity first;
    public final List second;

    public PanelRestartLambda(MediaHubActivity activity, List items, int changed, byte variant) {
        this.first = activity;
        this.second = items;
    }

    @Override
    public Object invoke(Object a0, Object a1) {
        MediaHubActivity activity = first;
        List items = second;
        Composer $composer = (Composer) a0;
        // The cases that only re-invoke a composable pass the captured values on. The
        // constant given to updateChangedFlags differs per target (1, 65, 49, 73, 7)
        // and is kept as is.
        activity.ClipboardPanel(items, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
