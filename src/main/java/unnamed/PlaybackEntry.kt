package unnamed

/**
 * One entry of the playback history (MediaViewModel): the media's address, its title and type,
 * the position reached and the duration (ms), and when it was last played.
 */
data class PlaybackEntry(
    @JvmField val url: String,
    @JvmField val title: String?,
    @JvmField val mimeType: String?,
    @JvmField val position: Long = 0L,
    @JvmField val duration: Long = 0L,
    @JvmField val lastPlayed: Long = System.currentTimeMillis(),
) {
    /** The callers' default-argument form (position unknown: the stored one is kept). */
    constructor(url: String, title: String?, mimeType: String?, position: Long?, mask: Int) :
        this(url, title, mimeType, position ?: 0L)

    /** An entry played from the network rather than from a file or content uri. */
    fun isRemote(): Boolean = url.startsWith("http://") || url.startsWith("https://")
}
