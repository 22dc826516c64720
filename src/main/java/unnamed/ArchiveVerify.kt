package unnamed

import java.io.File

// Checks a file written by WebView.saveWebArchive before PageLoader lists it: an MHTML archive
// starts with MIME headers that declare a multipart/related body. An empty or cut-off file, or
// one holding an error page instead, fails and is deleted by the caller.
internal fun verifyArchive(file: File): Boolean {
    if (!file.isFile || file.length() == 0L) return false
    val head = ByteArray(HEADER_BYTES)
    val read = file.inputStream().use { it.read(head) }
    if (read <= 0) return false
    return String(head, 0, read, Charsets.ISO_8859_1).contains("multipart/related", ignoreCase = true)
}

// The headers come before the first part, well within this.
private const val HEADER_BYTES = 4096
