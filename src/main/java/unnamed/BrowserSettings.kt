package unnamed

/** The page-loading switches a tab's WebView client reads (from the user's settings when the tab is made). */
class BrowserSettings(
    @JvmField val trackingParamsEnabled: Boolean,
    @JvmField val httpsUpgradeEnabled: Boolean,
    @JvmField val externalLinksEnabled: Boolean,
    @JvmField val zoomCheckEnabled: Boolean,
    @JvmField val scriptletsEnabled: Boolean,
    /** The advanced settings' text encoding, the WebView's default for pages that name none. */
    @JvmField val textEncoding: String = "UTF-8",
    /** The general settings' JavaScript switch. */
    @JvmField val javascriptEnabled: Boolean = true,
    /** The advanced settings' "open links in new tabs": a link that asks for a new window gets one (the chrome client's new tab). */
    @JvmField val multipleWindows: Boolean = true,
    /** The display settings' text size, the WebView's text zoom in percent. */
    @JvmField val textZoom: Int = 100,
)
