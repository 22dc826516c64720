// Adapter: androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity under the name LocalProviders.density (read as DensityHolder).
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class LocalProviders {
    public static final LocalKey density = new LocalKey(CompositionLocalsKt.getLocalDensity(), value -> new DensityHolder((Density) value));

    private LocalProviders() {
    }
}
