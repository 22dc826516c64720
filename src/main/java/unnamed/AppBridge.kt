package unnamed

import android.webkit.WebView

/** The page behind a fullscreen video, so the overlay can script its video elements. */
class AppBridge(@JvmField val first: WebView)
