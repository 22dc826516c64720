package unnamed

/** The player's decoder choice (prefs "player" / "decoder", by name): the device's codecs or software ones only. */
enum class DecoderMode {
    HARDWARE, SOFTWARE;

    companion object
}
