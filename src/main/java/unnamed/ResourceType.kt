package unnamed

/** What a subresource request loads, as filter rules name it ($script, $image, ...). */
enum class ResourceType {
    DOCUMENT,
    SUBDOCUMENT,
    SCRIPT,
    STYLESHEET,
    IMAGE,
    FONT,
    MEDIA,
    XMLHTTPREQUEST,
    WEBSOCKET;

    companion object {
        @JvmField
        val IMAGE_EXTENSIONS: List<String> = listOf("png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "bmp", "avif")

        @JvmField
        val FONT_EXTENSIONS: List<String> = listOf("woff", "woff2", "ttf", "otf", "eot")

        @JvmField
        val MEDIA_EXTENSIONS: List<String> = listOf("mp4", "webm", "mp3", "m4a", "ogg", "wav", "m3u8", "mpd", "ts")
    }
}
