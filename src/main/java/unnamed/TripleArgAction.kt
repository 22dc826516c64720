package unnamed

import android.webkit.GeolocationPermissions
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Case 7: the location permission answer for a page's geolocation prompt. The page gets it (not
 * remembered), and the chrome client reports origin and answer on geoChannel.
 */
class TripleArgAction(
    @JvmField val client: BrowserChromeClient,
    @JvmField val origin: String?,
    @JvmField val callback: GeolocationPermissions.Callback,
    @JvmField val kind: Byte,
) : RequestCallback {
    override fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>) {
        when (kind.toInt()) {
            7 -> {
                callback.invoke(origin, allGranted, false)
                client.geoChannel.tryEmit(kotlin.Pair(origin, allGranted))
            }
            else -> error("TripleArgAction case $kind is not written")
        }
    }
}
