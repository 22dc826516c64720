// Adapter: androidx.compose.material3.ColorSchemeKt.LocalColorScheme under its minified name gc1 (a, read as ec1).
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class gc1 {
    public static final LocalKey a = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new ec1((ColorScheme) scheme));

    private gc1() {
    }
}
