package unnamed

import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Downloads the default filter lists into the ad blocker's cache (first start, or a cache that
 * could not be read) and loads them. Each list is written to a temp file and renamed, so a broken
 * download never replaces a good list. Connections follow the JVM proxy selector.
 */
class FilterListLoader(private val holder: ContentSyncHolder, create: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(holder.dispatchers.io) {
            val dir = holder.cacheDir()
            dir.mkdirs()
            var fetched = 0
            for (url in ContentSyncHolder.DEFAULT_LISTS) {
                if (download(url, File(dir, fileName(url)))) fetched++
            }
            // The init task may have finished meanwhile; loading again is harmless.
            if (fetched > 0) holder.loadCached()
        }
    }

    private fun download(url: String, target: File): Boolean {
        val temp = File(target.path + ".tmp")
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    Log.w(TAG, "Filter list " + url + " returned " + connection.responseCode)
                    return false
                }
                connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            return temp.renameTo(target)
        } catch (e: IOException) {
            temp.delete()
            Log.w(TAG, "Unable to download filter list " + url, e)
            return false
        }
    }

    companion object {
        private const val TAG = "FilterListLoader"

        /** The cache file of a list: the SHA-1 of its URL, so lists never collide. */
        @JvmStatic
        fun fileName(url: String): String {
            val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) } + ".txt"
        }
    }
}
