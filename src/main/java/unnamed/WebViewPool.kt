package unnamed

/** Hands out the WebViews tabs show; activate marks the lease of the tab now shown. */
interface WebViewPool {
    suspend fun acquire(viewId: Int): WebViewLease

    fun release(lease: WebViewLease)

    fun activate(lease: WebViewLease)
}
