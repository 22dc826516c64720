// Adapter: androidx.compose.material3.ColorSchemeKt.LocalColorScheme under the name StyleReader.local (read as StyleState).
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class StyleReader {
    public static final LocalKey local = new LocalKey(ColorSchemeKt.getLocalColorScheme(), scheme -> new StyleState((ColorScheme) scheme));

    private StyleReader() {
    }
}
