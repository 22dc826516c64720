package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

object DialogUtils {
    /** Shows the dialog unless its activity is finishing, when showing it would leak a window. */
    @JvmStatic
    fun show(context: Context, dialog: Dialog) {
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        if (base is Activity && (base.isFinishing || base.isDestroyed)) return
        dialog.show()
    }
}
