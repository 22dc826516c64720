package unnamed

/** A remembered answer to a certificate warning for one host. */
enum class SslDecision {
    PROCEED,
    CANCEL,
}
