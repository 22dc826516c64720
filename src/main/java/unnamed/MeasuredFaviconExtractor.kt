package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask

/**
 * Picks a favicon's main colour off the UI thread: the average of its opaque, not near-white and
 * not near-black pixels. The callback gets the colour, or null when no pixel counts.
 */
@Suppress("DEPRECATION")
class MeasuredFaviconExtractor(
    worker: ZapSettingsWorker,
    @JvmField val callback: (Any?) -> Unit,
) : AsyncTask<Bitmap, Void, Int?>() {
    override fun doInBackground(vararg params: Bitmap): Int? {
        val bitmap = params.firstOrNull() ?: return null
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0L
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val pixel = bitmap.getPixel(x, y)
                if (Color.alpha(pixel) < 128) continue
                val sum = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
                if (sum > 720 || sum < 45) continue
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
                count++
            }
        }
        if (count == 0L) return null
        return Color.rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }

    override fun onPostExecute(result: Int?) {
        callback(result)
    }
}
