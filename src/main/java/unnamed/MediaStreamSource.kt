package unnamed

import android.content.Context
import android.net.Uri
import com.google.common.io.ByteStreams
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

/** Media the cast proxy serves: its type, its length (-1 when unknown) and a stream from a byte offset. */
interface MediaStreamSource {
    fun mimeType(): String

    @Throws(IOException::class)
    fun length(): Long

    @Throws(IOException::class)
    fun openStream(start: Long): InputStream
}

/** An http(s) media fetched with the headers the page gave it (cookies, referer), by byte range. */
class HttpStreamSource(
    private val client: OkHttpClient,
    private val url: String,
    private val headers: Map<String, String>,
    private val mime: String,
) : MediaStreamSource {
    private var knownLength: Long? = null

    override fun mimeType(): String = mime

    override fun length(): Long {
        knownLength?.let { return it }
        client.newCall(request().head().build()).execute().use { response ->
            val length = if (response.isSuccessful) response.header("Content-Length")?.toLongOrNull() ?: -1L else -1L
            knownLength = length
            return length
        }
    }

    override fun openStream(start: Long): InputStream {
        val builder = request()
        if (start > 0L) builder.header("Range", "bytes=$start-")
        val response = client.newCall(builder.build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("GET $url failed: ${response.code}")
        }
        val body = response.body!!.byteStream()
        // A server that ignores the range sends the whole file: skip to the offset.
        if (start > 0L && response.code == 200) ByteStreams.skipFully(body, start)
        return body
    }

    private fun request(): Request.Builder {
        val builder = Request.Builder().url(url)
        for ((name, value) in headers) builder.header(name, value)
        return builder
    }
}

/** A content: or file: media opened through the content resolver. */
class ContentStreamSource(private val context: Context, private val uri: Uri, private val mime: String) : MediaStreamSource {
    override fun mimeType(): String = mime

    override fun length(): Long =
        context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun openStream(start: Long): InputStream {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        ByteStreams.skipFully(input, start)
        return input
    }
}
