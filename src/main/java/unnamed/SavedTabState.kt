package unnamed

import android.os.Bundle

/**
 * A tab restored from a saved session: its URL and page info are shown at once, while the
 * WebView state (bundle) is only restored when the tab is first activated.
 */
class SavedTabState(
    @JvmField val url: String?,
    @JvmField val pageInfo: PageInfo?,
    @JvmField val bundle: Bundle,
) : TabSource {
    override suspend fun applyTo(controller: WebViewController) {
        controller.restoreState(bundle)
    }
}
