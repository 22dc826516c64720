package unnamed

import android.net.Uri
import java.util.Locale

/**
 * A media URL found while a page loads, from its network requests or its video elements.
 */
data class MediaCandidate(
    @JvmField val url: String,
    @JvmField val kind: MediaKind,
) {
    fun isStream(): Boolean = kind == MediaKind.STREAM

    /** Whether the URL is the media itself, or for a stream its manifest (not a page about it). */
    fun isDirect(): Boolean = urlPath().substringAfterLast('.', "").lowercase(Locale.ROOT) in
        (if (isStream()) STREAM_EXTENSIONS else VIDEO_EXTENSIONS + AUDIO_EXTENSIONS)

    /** The URL's path without query or fragment; empty when it has none. */
    fun urlPath(): String = Uri.parse(url).path.orEmpty()

    companion object {
        private val STREAM_EXTENSIONS = setOf("m3u8", "mpd")
        private val VIDEO_EXTENSIONS = setOf("mp4", "m4v", "webm", "mkv", "mov", "flv", "avi", "3gp")
        private val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac")

        /**
         * Classifies an http(s) URL by the extension of its path. ranged tells that the request
         * asked for a byte range, which pages only do for media, so an unknown extension then
         * counts as a video. Anything else (pages, scripts, stream segments) gives null.
         */
        @JvmStatic
        fun fromUrl(url: String, ranged: Boolean): MediaCandidate? {
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            if (scheme != "http" && scheme != "https") return null
            val extension = uri.lastPathSegment.orEmpty().substringAfterLast('.', "").lowercase(Locale.ROOT)
            val kind = when {
                extension in STREAM_EXTENSIONS -> MediaKind.STREAM
                extension in VIDEO_EXTENSIONS -> MediaKind.VIDEO
                extension in AUDIO_EXTENSIONS -> MediaKind.AUDIO
                ranged -> MediaKind.VIDEO
                else -> return null
            }
            return MediaCandidate(url, kind)
        }
    }
}
