package unnamed

/**
 * What a media URL seen in a page points at. VideoUrlResolver prefers a STREAM (an HLS/DASH
 * playlist the download engine fetches segment by segment) over a plain VIDEO file and never
 * picks AUDIO; mimeType is what a plain-file download is requested with.
 */
enum class MediaKind(@JvmField val mimeType: String) {
    STREAM("application/vnd.apple.mpegurl"),
    VIDEO("video/*"),
    AUDIO("audio/*"),
}
