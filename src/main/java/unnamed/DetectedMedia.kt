package unnamed

/** Media found in the page's video and audio elements, as MediaCandidates. */
object DetectedMedia {
    /**
     * An element's source URL as a candidate: audio elements give audio, video elements video
     * (streams stay streams). Non-media URLs give null.
     */
    @JvmStatic
    fun from(url: String, audio: Boolean): MediaCandidate? {
        val candidate = MediaCandidate.fromUrl(url, true) ?: return null
        return when {
            candidate.kind == MediaKind.STREAM -> candidate
            audio -> MediaCandidate(url, MediaKind.AUDIO)
            else -> MediaCandidate(url, MediaKind.VIDEO)
        }
    }
}
