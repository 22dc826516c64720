package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.widget.CheckBox

/**
 * The certificate warning's buttons: case 1 proceeds, case 0 cancels. With "don't ask again"
 * ticked the answer is remembered for the error's host.
 */
class SslDecisionListener(
    @JvmField val dontAskAgain: CheckBox,
    @JvmField val client: BrowserWebViewClient,
    @JvmField val error: SslError,
    @JvmField val handler: SslErrorHandler,
    @JvmField val kind: Byte,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val proceed = kind.toInt() == 1
        if (dontAskAgain.isChecked) {
            val host = error.url?.let { Uri.parse(it).host }
            if (host != null) {
                client.certificatePolicy.rules[host] = if (proceed) SslDecision.PROCEED else SslDecision.CANCEL
            }
        }
        if (proceed) handler.proceed() else handler.cancel()
    }
}
