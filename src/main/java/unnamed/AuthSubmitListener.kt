package unnamed

import android.content.DialogInterface
import android.webkit.HttpAuthHandler
import android.widget.EditText

/** Case 1: the sign-in dialog's button answers the HTTP auth request with the typed name and password. */
class AuthSubmitListener(
    @JvmField val username: EditText,
    @JvmField val password: EditText,
    @JvmField val handler: HttpAuthHandler,
    client: BrowserWebViewClient,
    @JvmField val kind: Byte,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.proceed(username.text.toString(), password.text.toString())
    }
}
