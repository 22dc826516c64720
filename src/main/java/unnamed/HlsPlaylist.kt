package unnamed

/**
 * The playlists PlaylistResolve (SuspendTask case 21) parses, and the errors it reports: a key
 * (method, key URL, IV), a segment (URL, media sequence number, key, byte range as (start,
 * length)), a media playlist (segments, init segment, whether it ends, total duration) and a
 * master playlist's variants.
 */
class SegmentKey(@JvmField val iv: ByteArray?, @JvmField val method: String, @JvmField val url: String?)

class MediaSegment(
    @JvmField val url: String,
    @JvmField val sequence: Long,
    @JvmField val key: SegmentKey?,
    @JvmField val range: Pair<Long, Long>?,
)

class MediaPlaylist(
    @JvmField val segments: ArrayList<MediaSegment>,
    @JvmField val initSegment: MediaSegment?,
    @JvmField val ended: Boolean,
    @JvmField val duration: Double,
)

class PlaylistVariant(@JvmField val bandwidth: Long, @JvmField val url: String, @JvmField val resolution: String?)

class MasterPlaylist(@JvmField val variants: ArrayList<PlaylistVariant>)

enum class MediaErrorKind { NOT_A_PLAYLIST, EMPTY, LIVE, DRM }

class MediaException(@JvmField val kind: MediaErrorKind) : RuntimeException("HLS playlist: $kind")
