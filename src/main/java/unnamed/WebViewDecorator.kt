package unnamed

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Applies the app's look to WebViews: dark pages follow the dark theme through the WebView's
 * algorithmic darkening. host is the activity menus open in (set for the pager's decorator).
 * forceDark also darkens pages that offer no dark style of their own.
 */
class WebViewDecorator(@JvmField val forceDark: Boolean) {
    @JvmField
    var host: Any? = null

    fun applyDarkMode(view: WebView, dark: Boolean) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            try {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(view.settings, dark)
            } catch (e: UnsupportedOperationException) {
                // The framework declares the feature but the installed WebView does not carry it;
                // pages then keep their own colours.
            }
        }
        view.setBackgroundColor(if (dark && forceDark) 0xFF202124.toInt() else 0xFFFFFFFF.toInt())
    }
}
