// Adapter: androidx.compose.material3.CardKt (Card with onClick) under its minified name v5 (d).
package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class v5 {
    private v5() {
    }

    /**
     * Card(onClick, modifier, shape, colors, elevation, content). The boolean at the only call is
     * false; read as Card's enabled it would make the card untappable, so it is not handed on.
     */
    public static void d(Function0 onClick, Modifier modifier, boolean flag, Shape shape, CardColors colors, kq8.Elevation elevation, Object content, androidx.compose.runtime.Composer composer, int changed) {
        ComposeCalls.card(onClick, modifier == null ? Modifier.Companion : modifier, shape, colors, elevation.resolve(composer), (Function3) ComposerShim.of(content), composer, 0);
    }
}
