package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The local HTTP server that hands the cast media to the renderer: one path with an unguessable token,
 * GET and HEAD with a single byte range, from a MediaStreamSource. Its request handling is DispatchHelper's
 * type 9, moved here unchanged; the accept loop on serverSocket is RunnableLambda case 17.
 */
class MediaProxyServer {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /** Runs the accept loop and one task a connection. */
    @JvmField
    var executor: Any? = null

    /** The socket the accept loop serves, bound to the Wi-Fi address. */
    @JvmField
    var serverSocket: ServerSocket? = null

    // type 9
    constructor(media: MediaStreamSource) {
        primary = media
        val id = UUID.randomUUID().toString()
        // The UUID loses its dashes, leaving 32 hex characters. Only a request whose path carries
        // this token is served.
        secondary = id.replace("-", "")
        executor = Executors.newCachedThreadPool()
    }

    fun mediaPath(): String {
        val token = secondary as String
        val mimeType = (primary as MediaStreamSource).mimeType()
        val lower = mimeType.lowercase(Locale.ROOT)
        var extension = "mp4"
        when (lower) {
            "video/mp2t" -> extension = "ts"
            "video/webm" -> extension = "webm"
            "video/x-msvideo" -> extension = "avi"
            "audio/x-wav" -> extension = "wav"
            "video/quicktime" -> extension = "mov"
            "video/x-flv" -> extension = "flv"
            "audio/aac" -> extension = "m4a"
            "audio/mp4" -> extension = "m4a"
            "audio/ogg" -> extension = "ogg"
            "audio/wav" -> extension = "wav"
            "video/mkv" -> extension = "mkv"
            "video/mp4" -> {}
            "audio/flac" -> extension = "flac"
            "audio/mpeg" -> extension = "mp3"
            "video/x-matroska" -> extension = "mkv"
            else -> if (mimeType.startsWith("audio/", false)) {
                extension = "mp3"
            }
        }
        return "/" + token + "/media." + extension
    }

    /** Answers one HTTP request for the served media, honouring a single byte range. */
    @Throws(IOException::class)
    fun handleRequest(headerLines: List<*>, out: OutputStream) {
        val media = primary as MediaStreamSource
        // An empty header list writes nothing at all, not even an error response.
        val requestLine = headerLines.firstOrNull() as String?
        if (requestLine != null) {
            val parts = requestLine.split(' ')
            val method = parts.getOrNull(0)
            val target = parts.getOrNull(1)
            val path = if (target != null) target.substringBefore('?') else null
            // Only GET or HEAD on exactly mediaPath() is served. The query string is ignored.
            // Anything else gets an empty 404 and the connection is closed.
            if (!Objects.equals(method, "GET") && !Objects.equals(method, "HEAD") ||
                !Objects.equals(path, mediaPath())
            ) {
                val bytes = "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                    .toByteArray(Charsets.UTF_8)
                out.write(bytes)
                return
            }
            val length = media.length()
            var rangeLine: String? = null
            val size = headerLines.size
            for (index in 0 until size) {
                val line = headerLines[index] as String
                if (line.startsWith("Range:", true)) {
                    rangeLine = line
                    break
                }
            }
            val rangeValue = if (rangeLine != null) {
                rangeLine.substringAfter(':', rangeLine).trim()
            } else {
                null
            }
            // When the length is unknown or zero, the end defaults to Long.MAX_VALUE - 1, so end +
            // 1 in the suffix case cannot overflow.
            var end = if (length > 0L) length - 1L else 9223372036854775806L
            var range: Pair<Long, Long>? = null
            if (rangeValue != null) {
                val spec = if (rangeValue.startsWith("bytes=", false)) rangeValue else null
                if (spec != null) {
                    // Only the first range of a multi-range header is honoured.
                    val first = spec.removePrefix("bytes=").substringBefore(',').trim()
                    val startText = first.substringBefore('-').trim()
                    val endText = first.substringAfter('-', "").trim()
                    if (startText.length == 0) {
                        val suffixLength = endText.toLongOrNull()
                        range = if (suffixLength != null) {
                            // A suffix range "bytes=-500" on a 1000-byte media gives end 999 and
                            // start max(0, 1000 - 500) = 500. A suffix larger than the media
                            // starts at 0.
                            Pair(Math.max(0L, end + 1L - suffixLength), end)
                        } else {
                            // A range with neither a start nor a parsable suffix falls back to the
                            // whole media.
                            Pair(0L, end)
                        }
                    } else {
                        // An unparsable start is treated as 0.
                        val start = startText.toLongOrNull(10) ?: 0L
                        val requestedEnd = endText.toLongOrNull()
                        // A requested end past the last byte is clamped to the last byte. An open
                        // end such as "bytes=100-" keeps the default end.
                        if (requestedEnd != null && requestedEnd <= end) {
                            end = requestedEnd
                        }
                        range = Pair(start, end)
                    }
                }
            }
            if (range == null) {
                range = Pair(0L, end)
            }
            val start = (range.first as Number).toLong()
            val last = (range.second as Number).toLong()
            // 416 is sent only when the length is known and positive and the start lies at or past
            // it.
            if (length >= 0L && start >= length && length > 0L) {
                val bytes = ("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length +
                    "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").toByteArray(Charsets.UTF_8)
                out.write(bytes)
                return
            }
            // The reply is 206 only when a Range header was present and the length is known.
            // Otherwise it is 200 and the body starts at the first byte.
            val partial = rangeValue != null && length >= 0L
            val builder = StringBuilder(if (partial) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
            builder.append("Content-Type: ")
            builder.append(media.mimeType())
            builder.append("\r\nAccept-Ranges: bytes\r\n")
            if (length >= 0L) {
                builder.append("Content-Length: ")
                // For bytes=500-999 this is 999 - 500 + 1 = 500.
                builder.append(last - start + 1L)
                builder.append("\r\n")
                if (partial) {
                    builder.append(
                        StringBuilder("Content-Range: bytes ").append(start).append("-").append(last).append("/")
                            .append(length).append("\r\n").toString()
                    )
                }
            }
            val bytes = builder.append("transferMode.dlna.org: Streaming\r\ncontentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_FLAGS=01700000000000000000000000000000\r\nConnection: close\r\n\r\n")
                .toString().toByteArray(Charsets.UTF_8)
            out.write(bytes)
            if (Objects.equals(method, "HEAD")) {
                return
            }
            val input: InputStream = media.openStream(if (partial) start else 0L)
            var failure: Throwable? = null
            try {
                // With an unknown length, copying runs until the stream ends. Otherwise it stops
                // after exactly the range length, even if the stream has more.
                var remaining = if (length >= 0L) last - start + 1L else Long.MAX_VALUE
                val buffer = ByteArray(65536)
                while (remaining > 0L) {
                    // Each read asks for at most 64 KiB and never more than what is left of the
                    // range. The narrowing to Int is safe because the value is capped at 65536.
                    val read = input.read(buffer, 0, Math.min(65536L, remaining).toInt())
                    if (read < 0) {
                        break
                    }
                    out.write(buffer, 0, read)
                    remaining -= read.toLong()
                }
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                // The input is always closed. A failure from the copy is passed along so a close
                // error cannot replace it.
                if (failure == null) input.close() else try {
                    input.close()
                } catch (closeError: Throwable) {
                    failure.addSuppressed(closeError)
                }
            }
            out.flush()
        }
    }
}
