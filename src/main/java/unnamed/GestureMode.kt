package unnamed

/** What a drag on the fullscreen video does: nothing yet, screen brightness, volume, or pass to the page. */
enum class GestureMode {
    NONE,
    BRIGHTNESS,
    VOLUME,
    PASS,
}
