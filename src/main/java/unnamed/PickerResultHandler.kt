package unnamed

import com.permissionx.guolindev.callback.RequestCallback

/**
 * Case 28: a favicon's colour (an Int, or null for none) becomes the chrome client's
 * faviconState, with the primary colour for none. Case 29: a page permission request's answer
 * goes to the waiting Callback2 as a Boolean.
 */
class PickerResultHandler(@JvmField val target: Any, @JvmField val kind: Byte) : RequestCallback, (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            28 -> {
                val client = target as BrowserChromeClient
                client.faviconState.value = (value as? Int) ?: client.primaryColor
            }
            else -> error("PickerResultHandler case $kind takes a permission result")
        }
    }

    override fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>) {
        when (kind.toInt()) {
            29 -> (target as Callback2).invoke(allGranted)
            else -> error("PickerResultHandler case $kind takes a colour")
        }
    }
}
