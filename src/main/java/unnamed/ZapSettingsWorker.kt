package unnamed

import android.graphics.Bitmap

/** The favicon a colour is picked from, scaled down so the pick stays cheap. */
class ZapSettingsWorker(source: Bitmap) {
    @JvmField
    val bitmap: Any = if (source.width > 32 || source.height > 32) Bitmap.createScaledBitmap(source, 32, 32, true) else source
}
