package unnamed

import java.io.File
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Saves an HLS stream as one file: the playlist is read by PlaylistResolve (SuspendTask case 21),
 * the segments are written by ChunkedFileWriter, which fetches them here.
 */
class HlsDownloader(
    private val client: OkHttpClient,
    private val headers: Headers,
) {

    /** The media playlist's URL (after variant hops) and the playlist. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolvePlaylist(url: String): Pair<String, MediaPlaylist> = withContext(
        Dispatchers.IO,
        PlaylistResolve(url, this, null) as suspend CoroutineScope.() -> Pair<String, MediaPlaylist>,
    )

    /**
     * Writes the segments from completedSegments on to partFile, cut back to resumeBytes when
     * resuming. onSegment gets the count of finished segments and the file length; onBytes each
     * written segment's size.
     */
    suspend fun download(
        playlist: MediaPlaylist,
        partFile: File,
        completedSegments: Int,
        resumeBytes: Long,
        onSegment: (Int, Long) -> Unit,
        onBytes: (Long) -> Unit,
    ) = withContext(Dispatchers.IO) {
        ChunkedFileWriter(completedSegments, partFile, resumeBytes, playlist, this@HlsDownloader, onSegment, onBytes).write()
    }

    /** The body of url, or of its byte range (start, length). */
    fun fetch(url: String, range: Pair<Long, Long>?): ByteArray {
        val builder = Request.Builder().url(url).headers(headers)
        if (range != null) {
            builder.header("Range", "bytes=${range.first}-${range.first + range.second - 1}")
        }
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return response.body?.bytes() ?: throw IOException("Empty body for $url")
        }
    }

    /**
     * A segment's bytes, decrypted when it has an AES-128 key; keys are fetched once per URL into
     * keys. Without an IV the segment's sequence number is the IV.
     */
    fun fetch(segment: MediaSegment, keys: MutableMap<String, ByteArray>): ByteArray {
        val data = fetch(segment.url, segment.range)
        val key = segment.key
        if (key == null || key.method != "AES-128" || key.url == null) {
            return data
        }
        val secret = keys.getOrPut(key.url) { fetch(key.url, null) }
        val iv = key.iv ?: ByteArray(16).also { bytes ->
            for (i in 0 until 8) bytes[15 - i] = (segment.sequence shr (8 * i)).toByte()
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
