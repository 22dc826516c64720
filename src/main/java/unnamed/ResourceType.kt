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

    /** This type's bit in a rule's type mask (CookieMatcher.typeMask). */
    val mask: Int
        get() = 1 shl ordinal

    companion object {
        @JvmField
        val IMAGE_EXTENSIONS: List<String> = listOf("png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "bmp", "avif")

        @JvmField
        val FONT_EXTENSIONS: List<String> = listOf("woff", "woff2", "ttf", "otf", "eot")

        /** The media extension list is PageLoader's; the client reads it under this name. */
        @JvmField
        val MEDIA_EXTENSIONS: Set<String> = PageLoader.MEDIA_EXTENSIONS
    }
}
