package unnamed

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/** Case 1: a certificate warning dismissed without an answer cancels the load. */
class SslCancelListener(@JvmField val handler: SslErrorHandler, @JvmField val kind: Byte) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        handler.cancel()
    }
}
