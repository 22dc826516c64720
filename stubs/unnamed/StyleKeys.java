// Adapter: androidx.compose.ui.unit.AndroidDensity_androidKt.Density(context) and Density.roundToPx, and Modifier.border, under the name StyleKeys (with the tab switcher's button contents).
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.AndroidDensity_androidKt;

public final class StyleKeys {
    private StyleKeys() {
    }

    /** The tab switcher's card border: Modifier.border(width, color, shape) (BorderKt). */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return TabListLayout.border(modifier, width, color, shape);
    }

    /** The tab switcher's button contents (TabSwitcherContents). */
    public static final Object menuIconContent = TabSwitcherContents.menuIcon;
    public static final Object optionalActionContent = TabSwitcherContents.closeAllIcon;
    public static final Object actionContent = TabSwitcherContents.newTabIcon;
    public static final Object bottomButtonContent = TabSwitcherContents.doneLabel;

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
