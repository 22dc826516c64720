package unnamed

/**
 * How safe the shown page's connection is: DEFAULT until known (or plain http), SECURE for
 * https, INSECURE after a certificate error on the page.
 */
enum class HttpScheme {
    DEFAULT,
    SECURE,
    INSECURE,
}
