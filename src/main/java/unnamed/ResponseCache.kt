package unnamed

/** The WebView client's response cache setting: how long saved responses stay fresh. Stored only. */
class ResponseCache(maxAgeSeconds: Long)
