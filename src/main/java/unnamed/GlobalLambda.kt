package unnamed

import androidx.webkit.WebViewFeature

/**
 * Case 17: whether this WebView can inject scripts at document start. Without it, page scripts
 * run from onPageCommitVisible instead.
 */
class GlobalLambda(@JvmField val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        17 -> WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)
        else -> error("GlobalLambda case $kind is not written")
    }
}
