// Adapter: androidx.compose.ui.unit.Density as the code reads it (DensityHolder: roundToPx of a dp value).
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityHolder {
    private final Density density;

    DensityHolder(Density density) {
        this.density = density;
    }

    public int roundToPx(float dp) {
        return SearchBarCalls.roundToPx(density, dp);
    }
}
