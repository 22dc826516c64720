package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UriUtil
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One piece of an HLS stream: an absolute URL, an optional byte range (length -1: whole
 * resource), and the AES-128 key URL and IV when the piece is encrypted.
 */
class HlsSegment(
    val url: String,
    val byteRangeOffset: Long,
    val byteRangeLength: Long,
    val keyUrl: String?,
    val iv: ByteArray?,
)

/**
 * A resolved media playlist: the fragmented-MP4 init segment, if any, then the media segments in
 * play order. Their bytes put end to end make the saved file.
 */
class HlsPlaylist(
    val initSegment: HlsSegment?,
    val segments: List<HlsSegment>,
)

/**
 * Saves an HLS stream as one file. Playlists are parsed by media3's HlsPlaylistParser; a
 * multivariant playlist is followed to its highest-bitrate variant.
 */
class HlsDownloader(
    private val client: OkHttpClient,
    private val headers: Headers,
) {
    private val keys = HashMap<String, ByteArray>()

    /**
     * Returns the media playlist's URL and its segments.
     */
    fun resolvePlaylist(url: String): Pair<String, HlsPlaylist> {
        var playlistUrl = url
        var parsed = parse(playlistUrl)
        if (parsed is HlsMultivariantPlaylist) {
            val variant = parsed.variants.maxByOrNull { it.format.bitrate }
                ?: throw IOException("No variant in $url")
            playlistUrl = variant.url.toString()
            parsed = parse(playlistUrl)
        }
        val media = parsed as? HlsMediaPlaylist ?: throw IOException("Not a media playlist: $playlistUrl")
        val segments = media.segments.mapIndexed { index, segment ->
            toSegment(media, segment, media.mediaSequence + index)
        }
        val init = media.segments.firstOrNull()?.initializationSegment?.let { toSegment(media, it, media.mediaSequence) }
        return playlistUrl to HlsPlaylist(init, segments)
    }

    /**
     * Appends the segments from completedSegments on to partFile, first cutting it back to
     * resumeBytes (what those segments filled). onSegment gets the count of finished segments and
     * the file length after each; onBytes each written chunk's size.
     */
    suspend fun download(
        playlist: HlsPlaylist,
        partFile: File,
        completedSegments: Int,
        resumeBytes: Long,
        onSegment: (Int, Long) -> Unit,
        onBytes: (Long) -> Unit,
    ) = withContext(Dispatchers.IO) {
        partFile.parentFile?.mkdirs()
        RandomAccessFile(partFile, "rw").use { file ->
            file.setLength(resumeBytes)
            file.seek(resumeBytes)
            // The init segment is the file's start, so it is written only on a fresh start.
            val init = playlist.initSegment
            if (init != null && resumeBytes == 0L) {
                val bytes = fetch(init)
                file.write(bytes)
                onBytes(bytes.size.toLong())
                onSegment(completedSegments, file.filePointer)
            }
            for (index in completedSegments until playlist.segments.size) {
                ensureActive()
                val bytes = fetch(playlist.segments[index])
                file.write(bytes)
                onBytes(bytes.size.toLong())
                onSegment(index + 1, file.filePointer)
            }
        }
    }

    private fun parse(url: String) = get(url, -1L, -1L).let { bytes ->
        HlsPlaylistParser().parse(Uri.parse(url), bytes.inputStream())
    }

    private fun toSegment(playlist: HlsMediaPlaylist, segment: HlsMediaPlaylist.Segment, sequence: Long): HlsSegment {
        val keyUrl = segment.fullSegmentEncryptionKeyUri?.let { UriUtil.resolve(playlist.baseUri, it) }
        // Without an IV attribute, AES-128 uses the segment's media sequence number as the IV.
        val iv = if (keyUrl == null) null else ivBytes(segment.encryptionIV ?: sequence.toString(16))
        val length = if (segment.byteRangeLength == C.LENGTH_UNSET.toLong()) -1L else segment.byteRangeLength
        return HlsSegment(UriUtil.resolve(playlist.baseUri, segment.url), segment.byteRangeOffset, length, keyUrl, iv)
    }

    private fun fetch(segment: HlsSegment): ByteArray {
        val data = get(segment.url, segment.byteRangeOffset, segment.byteRangeLength)
        val keyUrl = segment.keyUrl ?: return data
        val key = keys.getOrPut(keyUrl) { get(keyUrl, -1L, -1L) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(segment.iv))
        return cipher.doFinal(data)
    }

    private fun get(url: String, offset: Long, length: Long): ByteArray {
        val builder = Request.Builder().url(url).headers(headers)
        if (length >= 0L) {
            builder.header("Range", "bytes=$offset-${offset + length - 1}")
        }
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return response.body?.bytes() ?: throw IOException("Empty body for $url")
        }
    }

    companion object {
        /** A hex IV ("0x..." or bare) as the 16 bytes AES wants, left-padded with zeros. */
        private fun ivBytes(hex: String): ByteArray {
            val digits = hex.removePrefix("0x").removePrefix("0X")
            val raw = BigInteger(digits, 16).toByteArray()
            val iv = ByteArray(16)
            val count = minOf(raw.size, 16)
            System.arraycopy(raw, raw.size - count, iv, 16 - count, count)
            return iv
        }
    }
}
