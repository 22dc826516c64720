// Adapter: androidx.compose.ui.unit.AndroidDensity_androidKt.Density(context) and Density.roundToPx under the name StyleKeys.
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.AndroidDensity_androidKt;

public final class StyleKeys {
    private StyleKeys() {
    }

    public static Px densityOf(Context context) {
        return new Px(AndroidDensity_androidKt.Density(context));
    }

    /** The context's density; toPx rounds dp to whole pixels as Density.roundToPx does. */
    public static final class Px {
        public final Density density;

        Px(Density density) {
            this.density = density;
        }

        public int toPx(float dp) {
            float px = dp * density.getDensity();
            return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
        }
    }
}
