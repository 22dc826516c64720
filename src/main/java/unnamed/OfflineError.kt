package unnamed

/** A main-frame load error waiting for its onPageFinished, which then shows the error page. */
class OfflineError(
    @JvmField val url: String,
    @JvmField val code: Int,
    @JvmField val description: String,
)
