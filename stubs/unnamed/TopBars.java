// Adapter: androidx.compose.material3.AppBarKt.TopAppBar under the name TopBars.topBar; hands on to FrameCalls.topAppBar.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBars {
    private TopBars() {
    }

    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); a
     * set bit of defaults (parameters numbered from 0; bit 7, the scroll behaviour, is always set)
     * takes TopAppBar's own default.
     */
    public static void topBar(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        FrameCalls.topAppBar(
                (Function2) title,
                (defaults & (1 << 1)) != 0 ? null : modifier,
                (defaults & (1 << 2)) != 0 ? null : (Function2) navigationIcon,
                (defaults & (1 << 3)) != 0 ? null : (Function3) actions,
                (defaults & (1 << 4)) != 0 ? null : Float.valueOf(expandedHeight),
                (defaults & (1 << 5)) != 0 ? null : windowInsets,
                (defaults & (1 << 6)) != 0 ? null : colors,
                p53.unwrap(composer), 0);
    }
}
