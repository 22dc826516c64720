package unnamed

import android.webkit.ValueCallback

/** Hands the result of evaluateJavascript (a JSON literal, or null) to the listener waiting for it. */
class JsResultCallback(private val listener: PageLoadListener) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        listener.complete(value)
    }
}
