// Adapter: androidx.compose.ui.viewinterop.AndroidView(factory, modifier) under the name ViewHost.render.
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ViewHost {
    private ViewHost() {
    }

    /** AndroidView(factory, modifier, update); the update block (null here) stays at its default. */
    public static void render(Function1 factory, Modifier modifier, Object update, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SearchBarCalls.androidView(factory, modifier, p53.unwrap(composer), 0);
    }
}
