// Adapter: the session bitmap loader's maximum bitmap dimension supplier (BitmapLimits.maxSize): the display's larger side in pixels.
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class BitmapLimits {
    public static final Supplier<Integer> maxSize = Suppliers.memoize(() -> {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    });

    private BitmapLimits() {
    }
}
