package unnamed

/** The WebView client's response cache setting: how long saved responses stay fresh. Stored only. */
class ResponseCache(@JvmField val maxAgeSeconds: Long)
