/*
 * Loads a bitmap for a media item on the IO dispatcher, returning a cached result when present and
 * storing new ones in bitmapCache, while failed keys go into failedKeys.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapLoader {

    val bitmapCache = SizedLruCache(16 * 1024 * 1024, 0)

    val failedKeys = mutableSetOf<Long>()

    suspend fun loadBitmap(context: Context, entry: MediaItem): Bitmap? {
        // Entries without the flag use negative keys so both kinds share one cache
        val key = if (entry.isVideo) entry.id else entry.id.inv()
        bitmapCache[key]?.let { return it }
        // A key that failed once returns null on every later call, with no further load attempt.
        if (key in failedKeys) return null
        val bitmap = withContext(Dispatchers.IO, ContextTask(context, entry, null, 29))
        if (bitmap != null) {
            bitmapCache.put(key, bitmap)
        } else {
            failedKeys.add(key)
        }
        return bitmap
    }

}
