package unnamed

/** What a tab's WebView reports to its owner (the tab model). */
interface TabListener {
    fun onFullscreenChanged(shown: Boolean)

    fun onDownloadRequested(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long)

    fun onFocusChanged(hasFocus: Boolean)

    fun onToolbarToggle()

    fun onTouched()
}
