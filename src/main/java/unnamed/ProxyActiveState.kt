package unnamed

/** The proxy state while a proxy is configured but not connected: web requests must not go out directly. */
class ProxyActiveState(host: String, port: Int)
