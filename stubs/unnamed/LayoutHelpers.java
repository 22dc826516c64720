// Adapter: androidx.compose.foundation.layout.Arrangement (Start, Top), rememberCoroutineScope and LaunchedEffect(key, block) under the name LayoutHelpers.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LayoutHelpers {
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();

    private LayoutHelpers() {
    }

    /** The block of rememberCoroutineScope: a scope tied to the composition (the caller remembers it). */
    public static CoroutineScope rememberScope(androidx.compose.runtime.Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, p53.unwrap(composer));
    }

    public static void launchedEffect(Function2 block, androidx.compose.runtime.Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, p53.unwrap(composer), 0);
    }
}
